package de.ralmetra.app.android.ui.profile;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity the first time its context becomes available.
 */
class Hilt_DeleteAccountActivity$1 implements OnContextAvailableListener {
  public final DeleteAccountActivity activity;

  public Hilt_DeleteAccountActivity$1(DeleteAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(ComponentActivity context) {
    DeleteAccountActivity activity = this.activity;
    // The flag makes repeated callbacks inject only once.
    if (!activity.injected) {
      activity.injected = true;

      DeleteAccountActivity_GeneratedInjector generatedInjector =
          (DeleteAccountActivity_GeneratedInjector) activity.generatedComponent();
      generatedInjector.inject(activity);
    }
  }
}
