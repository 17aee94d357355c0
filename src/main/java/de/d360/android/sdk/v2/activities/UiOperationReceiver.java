/*
 * Dispatches broadcast intents by their action string to the activity it was built with, and
 * ignores any other action. It calls that activity's methods and touches its progressBar field
 * directly, so it is meant to receive only while that activity is alive.
 */
package de.d360.android.sdk.v2.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Carries out the SDK's UI operations broadcast to the D360UiOperationsActivity: close it, apply
 * an orientation, choose the content provider for the given extras, finish or hide the progress
 * bar.
 */
class UiOperationReceiver extends BroadcastReceiver {

    private final D360UiOperationsActivity activity;

    UiOperationReceiver(D360UiOperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("de.d360.android.sdk.v2.activities.CLOSE_ACTIVITY".equals(action)) {
            activity.finish();
        } else if ("de.d360.android.sdk.v2.activities.APPLY_ACTIVITY_ORIENTATION".equals(action)) {
            activity.applyActivityOrientation(intent);
        } else if ("de.d360.android.sdk.v2.activities.CHOOSE_CONTENT_PROVIDER".equals(action)) {
            if (intent.getExtras() != null) {
                // The broadcast's extras are merged into the activity's own intent before
                // setUpSdkOperations runs, so the content provider is chosen from the new values;
                // keys that are already present are overwritten.
                activity.getIntent().putExtras(intent.getExtras());
            }
            activity.setUpSdkOperations(null);
            activity.registerDynamicReceiver();
        } else if ("de.d360.android.sdk.v2.activities.SET_PROGRESS_FINISHED".equals(action)) {
            if (activity.progressBar != null) {
                // Setting the progress to the maximum shows the bar as full; when the activity has
                // no progress bar, this step and the hide step are skipped.
                activity.progressBar.setProgress(activity.progressBar.getMax());
            }
        } else if ("de.d360.android.sdk.v2.activities.HIDE_PROGRESS_BAR".equals(action)) {
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
