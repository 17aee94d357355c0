package de.ralmetra.app.android.ui.main;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ErrorActivity$1 implements OnContextAvailableListener {
    public final ErrorActivity activity;

    public Hilt_ErrorActivity$1(ErrorActivity errorActivity) {
        this.activity = errorActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        // The activity's injected flag limits injection to one run even if context availability is
        // signalled again.
        if (!activity.injected) {
            activity.injected = true;
            ((ErrorActivity_GeneratedInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
