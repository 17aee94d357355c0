package de.ralmetra.app.android.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects LoginActivity through its generated entry point when the context becomes available.
 */
class Hilt_LoginActivity$1 implements OnContextAvailableListener {
  public final LoginActivity activity;

  public Hilt_LoginActivity$1(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    LoginActivity activity = this.activity;
    // Guarded by injected so that repeated context callbacks inject only once.
    if (!activity.injected) {
      activity.injected = true;
      ((LoginActivity_GeneratedInjector) activity.generatedComponent()).injectLoginActivity(activity);
    }
  }
}
