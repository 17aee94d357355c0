/*
 * Binds ProfileDetailView's fields to views in its layout and routes clicks on three of them to
 * the view's handlers. The constructor assigns ten view fields, then attaches click listeners to
 * the baby world layout, the logout button and the birthday layout, keeping each clicked view in
 * its own field. unbind reverses both steps: it nulls the fields, removes the listeners and drops
 * the kept views, and it may run only once.
 */
package de.ralmetra.app.android.account;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.InterestsView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProfileDetailView_ViewBinding implements Unbinder {
  private ProfileDetailView target;

  /**
   * The views that carry click listeners are kept here so that unbind can still remove the
   * listeners after the target's fields are nulled.
   */
  private View viewAccountProfileBabyworldLayout;

  private View viewAccountProfileLogout;

  private View viewAccountProfileBirthdayLayout;

  @UiThread
  public ProfileDetailView_ViewBinding(final ProfileDetailView target, View source) {
    this.target = target;

    View view;
    target.babyWorldContainer = Utils.findRequiredViewAsType(source, R.id.account_profile__babyworld_container, "field 'babyWorldContainer'", View.class);
    target.babyWorldInfo = Utils.findRequiredViewAsType(source, R.id.account_profile__babyworld_info, "field 'babyWorldInfo'", TextView.class);
    target.babyWorldLayout = Utils.findRequiredViewAsType(source, R.id.account_profile__babyworld_layout, "field 'babyWorldLayout'", View.class);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.account_profile__birthday_text, "field 'birthdayText'", TextView.class);
    target.interestsView = Utils.findRequiredViewAsType(source, R.id.account_profile__interests_view, "field 'interestsView'", InterestsView.class);
    target.logoutButton = Utils.findRequiredViewAsType(source, R.id.account_profile__logout, "field 'logoutButton'", View.class);
    target.mail = Utils.findRequiredViewAsType(source, R.id.account_profile__mail, "field 'mail'", TextView.class);
    target.birthdayLayout = Utils.findRequiredViewAsType(source, R.id.account_profile__birthday_layout, "field 'birthdayLayout'", View.class);
    target.mailContainer = Utils.findRequiredViewAsType(source, R.id.account_profile__mail_container, "field 'mailContainer'", View.class);
    target.birthdayContainer = Utils.findRequiredViewAsType(source, R.id.account_profile__birthday_container, "field 'birthdayContainer'", View.class);
    // Looks up the same view already bound to babyWorldLayout; the click listener goes on it, and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.account_profile__babyworld_layout, "method 'onClickBabyWorld'");
    viewAccountProfileBabyworldLayout = view;
    // DebouncingOnClickListener passes taps to doClick with debouncing, so a quick double tap
    // should not run onClickBabyWorld twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBabyWorld();
      }
    });
    // This is the same view as logoutButton; its clicks go to onClickLogout.
    view = Utils.findRequiredView(source, R.id.account_profile__logout, "method 'onClickLogout'");
    viewAccountProfileLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    // This is the same view as birthdayLayout; its clicks go to onClickBirthday.
    view = Utils.findRequiredView(source, R.id.account_profile__birthday_layout, "method 'onClickBirthday'");
    viewAccountProfileBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDetailView target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.babyWorldContainer = null;
    target.babyWorldInfo = null;
    target.babyWorldLayout = null;
    target.birthdayText = null;
    target.interestsView = null;
    target.logoutButton = null;
    target.mail = null;
    target.birthdayLayout = null;
    target.mailContainer = null;
    target.birthdayContainer = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // it.
    viewAccountProfileBabyworldLayout.setOnClickListener(null);
    viewAccountProfileBabyworldLayout = null;
    viewAccountProfileLogout.setOnClickListener(null);
    viewAccountProfileLogout = null;
    viewAccountProfileBirthdayLayout.setOnClickListener(null);
    viewAccountProfileBirthdayLayout = null;
  }
}
