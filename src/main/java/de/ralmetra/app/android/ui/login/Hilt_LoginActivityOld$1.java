package de.ralmetra.app.android.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener that performs member injection for LoginActivityOld exactly once.
 */
class Hilt_LoginActivityOld$1 implements OnContextAvailableListener {
  public final LoginActivityOld activity;

  public Hilt_LoginActivityOld$1(LoginActivityOld activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    LoginActivityOld activity = this.activity;
    // Setting the flag first prevents a repeated callback from injecting the same instance again.
    if (!activity.injected) {
      activity.injected = true;
      ((LoginActivityOld_GeneratedInjector) activity.generatedComponent()).injectLoginActivityOld(activity);
    }
  }
}
