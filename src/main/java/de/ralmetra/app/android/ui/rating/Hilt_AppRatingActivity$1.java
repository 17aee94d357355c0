package de.ralmetra.app.android.ui.rating;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context-available callback that injects the activity.
 */
class Hilt_AppRatingActivity$1 implements OnContextAvailableListener {
    public final AppRatingActivity activity;

    public Hilt_AppRatingActivity$1(AppRatingActivity appRatingActivity) {
        this.activity = appRatingActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        AppRatingActivity activity = this.activity;
        // The injected flag makes inject run at most once, even if the callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((AppRatingActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
