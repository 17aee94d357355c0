package de.ralmetra.app.android.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener registered from the base constructor. It keeps the activity so injection can run once a
 * context exists.
 */
class Hilt_ForgotPasswordActivity$1 implements OnContextAvailableListener {
  public final ForgotPasswordActivity activity;

  public Hilt_ForgotPasswordActivity$1(ForgotPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    ForgotPasswordActivity activity = this.activity;
    // The flag is set before injecting, so a second callback never injects the same activity
    // twice.
    if (!activity.injected) {
      activity.injected = true;
      ((ForgotPasswordActivity_GeneratedInjector) activity.generatedComponent()).injectForgotPasswordActivity(activity);
    }
  }
}
