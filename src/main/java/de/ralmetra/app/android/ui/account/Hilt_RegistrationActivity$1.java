package de.ralmetra.app.android.ui.account;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects RegistrationActivity's members the first time the activity gets a context.
 */
class Hilt_RegistrationActivity$1 implements OnContextAvailableListener {

    public final RegistrationActivity activity;

    public Hilt_RegistrationActivity$1(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity context) {
        // The flag is set before injecting, so repeated callbacks never inject twice.
        if (!activity.injected) {
            activity.injected = true;
            ((RegistrationActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
