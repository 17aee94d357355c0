/*
 * Wires ConfirmationActivity's two view fields and its profile-button click handler, and unbind()
 * releases them again.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class ConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmationActivity activity;

  private View profileButtonView;

  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target, View source) {
    super(target, source);

    activity = target;

    target.closeButton = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton'");
    // The view is required: findRequiredView throws if the id is missing, and castView throws if
    // the view is not a Button.
    View view = Utils.findRequiredView(source, R.id.profile_button, "field 'profileButton' and method 'onButtonClick'");
    target.profileButton = Utils.castView(view, R.id.profile_button, "field 'profileButton'", Button.class);
    profileButtonView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one tap
    // leads to one onButtonClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationActivity target = activity;
    // A second unbind() throws, since activity is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.closeButton = null;
    target.profileButton = null;

    // Removing the listener drops its reference to the activity.
    profileButtonView.setOnClickListener(null);
    profileButtonView = null;

    super.unbind();
  }
}
