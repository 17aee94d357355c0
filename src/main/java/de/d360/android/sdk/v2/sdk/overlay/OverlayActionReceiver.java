/*
 * Receives the show and terminate broadcasts matched by the provider's intent filter and forwards
 * them to the provider. Show reapplies fullscreen flags and dispatches the overlay, then
 * broadcasts that the progress indicator can finish. Terminate finishes the activity and notifies
 * the app callback.
 */
package de.d360.android.sdk.v2.sdk.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.d360.android.sdk.v2.utils.D360Log;

class OverlayActionReceiver extends BroadcastReceiver {

    final OverlayUiContentProvider provider;

    private String logPrefix = "(D360DisplayOverlayActivity.BroadcastReceiver#onReceive()) ";

    OverlayActionReceiver(OverlayUiContentProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Handle Broadcast Receivers dispatching
        D360Log.debug(logPrefix + "Broadcast Receiver for D360DisplayActivity dispatched");

        String action = intent.getAction();

        // overlayShown becomes true once showOverlay has built the view, so repeated show
        // broadcasts are ignored after that. The action match ignores case.
        if (!provider.overlayShown && "de.d360.android.sdk.v2.overlay.action.show".equalsIgnoreCase(action)) {

            provider.applyImmersiveMode();
            provider.dispatchOverlay();

            // The intent carries a category, so only receivers whose filter lists that category
            // will match it.
            Intent progressInt = new Intent("de.d360.android.sdk.v2.activities.SET_PROGRESS_FINISHED");
            progressInt.addCategory("de.d360.android.sdk.v2.activities.SDK_UI_OPERATION");
            context.sendBroadcast(progressInt);

        } else if ("de.d360.android.sdk.v2.overlay.action.terminate".equalsIgnoreCase(action)) {
            provider.terminateActivity();
        }
    }
}
