/*
 * Wires the profile header row. The constructor looks up five text views and two containers,
 * stores them on the holder, and sends clicks on the birthday container to onBirthdayClick and
 * clicks on the saved-amount container to onPurchaseClick. unbind clears the holder's seven view
 * fields and removes both listeners. The saved-amount container is kept only here, not on the
 * holder, because it is needed just to remove its listener.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

/**
 * ButterKnife binding of RegisteredProfileViewAdapter.ProfileHeaderViewHolder (header with name, saved amount, mail, birthday and zip code).
 */
public class RegisteredProfileViewAdapter$ProfileHeaderViewHolder_ViewBinding implements Unbinder {
  private RegisteredProfileViewAdapter.ProfileHeaderViewHolder target;

  private View viewBirthdayContainer;

  private View viewAmountSavedContainer;

  @UiThread
  public RegisteredProfileViewAdapter$ProfileHeaderViewHolder_ViewBinding(final RegisteredProfileViewAdapter.ProfileHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.amountSavedView = Utils.findRequiredViewAsType(source, R.id.amountSaved, "field 'amountSavedView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", TextView.class);
    target.birthdayView = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthdayView'", TextView.class);
    // One view is both the birthDayContainer field and the click target, so it is looked up once
    // and assigned to both. findRequiredView throws if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.birthdayContainer, "field 'birthDayContainer' and method 'onBirthdayClick'");
    target.birthDayContainer = view;
    viewBirthdayContainer = view;
    // The debouncing listener ignores further clicks until the main thread has run once more after
    // a handled click, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    target.zipCodeView = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCodeView'", TextView.class);
    target.zipCodeContainer = Utils.findRequiredView(source, R.id.zipCodeContainer, "field 'zipCodeContainer'");
    view = Utils.findRequiredView(source, R.id.amountSavedContainer, "method 'onPurchaseClick'");
    viewAmountSavedContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredProfileViewAdapter.ProfileHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.amountSavedView = null;
    target.emailView = null;
    target.birthdayView = null;
    target.birthDayContainer = null;
    target.zipCodeView = null;
    target.zipCodeContainer = null;

    viewBirthdayContainer.setOnClickListener(null);
    viewBirthdayContainer = null;
    viewAmountSavedContainer.setOnClickListener(null);
    viewAmountSavedContainer = null;
  }
}
