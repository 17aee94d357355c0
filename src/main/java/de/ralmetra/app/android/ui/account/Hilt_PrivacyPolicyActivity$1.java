package de.ralmetra.app.android.ui.account;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects PrivacyPolicyActivity's members the first time the activity gets a context.
 */
class Hilt_PrivacyPolicyActivity$1 implements OnContextAvailableListener {

    public final PrivacyPolicyActivity activity;

    public Hilt_PrivacyPolicyActivity$1(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity context) {
        // The flag is set before injecting, so a repeated callback skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((PrivacyPolicyActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
