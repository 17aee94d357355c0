/*
 * Connects LoginWithMailActivity's bound fields to views found in the given source and attaches
 * click handlers: abortButton calls onStopClick and nextButton calls registerAtMyRalmetra. The two
 * clickable views are also kept in this binding's own fields, so unbind can still remove their
 * listeners after it has nulled the activity's fields. DebouncingOnClickListener lets one click
 * through and ignores further clicks until the main thread has handled its re-enable post.
 */
package de.ralmetra.app.android.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.main.RalmetraViewPager;
import de.ralmetra.app.android.ui.view.LoadingView;

public class LoginWithMailActivity_ViewBinding<T extends LoginWithMailActivity> implements Unbinder {
  private T target;

  private View abortButtonView;
  private View nextButtonView;

  public LoginWithMailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.abortButton, "field 'abortButton' and method 'onStopClick'");
    target.abortButton = view;
    abortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onStopClick();
        }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'registerAtMyRalmetra'");
    // The view is looked up as a plain View and cast separately, since it serves both the
    // ImageView field and the click method.
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", ImageView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.registerAtMyRalmetra();
        }
    });
    // Fails at bind time if the scrollview id is missing or is not a RalmetraViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'viewPager'", RalmetraViewPager.class);
  }

  @Override
  public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.abortButton = null;
    target.loadingView = null;
    target.nextButton = null;
    target.viewPager = null;

    // Listeners are cleared through the kept views, because the activity's fields are already null
    // by this point.
    abortButtonView.setOnClickListener(null);
    abortButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
