package de.ralmetra.app.android.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects NewPasswordActivity through its generated entry point once its context is available.
 */
class Hilt_NewPasswordActivity$1 implements OnContextAvailableListener {
  public final NewPasswordActivity activity;

  public Hilt_NewPasswordActivity$1(NewPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    NewPasswordActivity activity = this.activity;
    // The injected flag makes sure injection happens a single time per activity instance.
    if (!activity.injected) {
      activity.injected = true;
      ((NewPasswordActivity_GeneratedInjector) activity.generatedComponent()).injectNewPasswordActivity(activity);
    }
  }
}
