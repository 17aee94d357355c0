package de.ralmetra.app.android.ui.newsletter;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NewsletterActivity$1 implements OnContextAvailableListener {
    public final NewsletterActivity activity;

    public Hilt_NewsletterActivity$1(NewsletterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity context) {
        NewsletterActivity activity = this.activity;
        // The flag is set before injecting, so a later context-available event never injects the
        // fields a second time.
        if (!activity.injected) {
            activity.injected = true;
            ((NewsletterActivity_GeneratedInjector) activity.generatedComponent()).injectNewsletterActivity(activity);
        }
    }
}
