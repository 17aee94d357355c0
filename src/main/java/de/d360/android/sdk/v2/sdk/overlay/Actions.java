/*
 * Carries out overlay actions: internal targets go through the Deeplink marked as coming from an
 * overlay, and URLs open as a view intent started from the application context.
 */
package de.d360.android.sdk.v2.sdk.overlay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.sdk.deeplink.Deeplink;
import de.d360.android.sdk.v2.utils.D360Log;

public class Actions {
    public static void triggerOptIn() {
        runOverlayDeeplink("triggerOptIn");
    }

    public static void runOverlayDeeplink(String target) {
        // forward the target to the deeplink interpreter
        Deeplink deeplink = (Deeplink) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.deeplink.Deeplink");
        deeplink.setTarget(target);
        deeplink.setType("internal");
        // The source "overlay" keeps Deeplink's pending-overlay check from resetting this link, so
        // it still runs while overlay files are waiting in the queue.
        deeplink.setSource("overlay");
        deeplink.execute();
    }

    public static void openUrl (String url) {
        D360Log.info("(Actions#openUrl()) URL: " + url);

        Intent appIntent = null;

        if (url != null) {
            appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            appIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (appIntent != null) {
            // Open in application context
            Context appContext = D360SdkCore.getApplicationContext2();
            // A null URL or a null context skips the start, and a URL that no app can handle is
            // only logged.
            if(appContext != null) {
                D360Log.info("(Actions#openUrl()) Open URL in application context");
                try {
                    appContext.startActivity(appIntent);
                } catch (ActivityNotFoundException e) {
                    D360Log.info("(Actions#openUrl()) ActivityNotFoundException caught");
                }
            }
        }
    }
}
