/*
 * Registered by the Hilt_TrackingActivity constructor, this listener forwards the
 * context-available callback to the activity's inject. That method's own flag keeps injection to a
 * single run.
 */
package de.ralmetra.app.android.ui.tracking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity as soon as a context is available.
 */
class TrackingActivityContextListener implements OnContextAvailableListener {

    public final Hilt_TrackingActivity activity;

    public TrackingActivityContextListener(Hilt_TrackingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override public final void onContextAvailable(Context context) {
        activity.inject();
    }

}
