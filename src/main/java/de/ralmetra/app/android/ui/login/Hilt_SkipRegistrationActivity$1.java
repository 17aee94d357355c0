package de.ralmetra.app.android.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener that injects SkipRegistrationActivity through its generated entry point.
 */
class Hilt_SkipRegistrationActivity$1 implements OnContextAvailableListener {
  public final SkipRegistrationActivity activity;

  public Hilt_SkipRegistrationActivity$1(SkipRegistrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    SkipRegistrationActivity activity = this.activity;
    // The flag is flipped before injecting, so a later callback leaves the existing fields
    // untouched.
    if (!activity.injected) {
      activity.injected = true;
      ((SkipRegistrationActivity_GeneratedInjector) activity.generatedComponent()).injectSkipRegistrationActivity(activity);
    }
  }
}
