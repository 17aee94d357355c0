/*
 * Receives the local broadcasts that Banner sends for banner events and forwards each one to a
 * BannerCallbackInterface, with the params parsed back from the actionParams extra. onReceive
 * matches the intent action against the seven action names and calls the matching dispatch method.
 * Each dispatch method calls the callback method for the same event. The receiver does not
 * register itself; whoever registers it chooses which actions reach it.
 */
package de.d360.android.sdk.v2.banner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerBroadcastReceiver extends BroadcastReceiver {
    private BannerCallbackInterface callback;

    /**
     * The callback must be non-null, since every dispatch method calls it directly.
     */
    public BannerBroadcastReceiver(BannerCallbackInterface callback) {
        this.callback = callback;
    }

    private void dispatchDownloaded(Intent intent) {
        callback.onDownloaded(parseActionParams(intent));
    }

    private void dispatchNotDownloaded(Intent intent) {
        callback.onNotDownloaded(parseActionParams(intent));
    }

    private void dispatchNotShown(Intent intent) {
        callback.onNotShown(parseActionParams(intent));
    }

    private void dispatchOpened(Intent intent) {
        callback.onOpened(parseActionParams(intent));
    }

    private void dispatchClosed(Intent intent) {
        callback.onClosed(parseActionParams(intent));
    }

    private void dispatchClicked(Intent intent) {
        callback.onClicked(parseActionParams(intent));
    }

    private void dispatchLeftApplication(Intent intent) {
        callback.onLeftApplication(parseActionParams(intent));
    }

    /**
     * Parses the actionParams JSON text; invalid text is logged and yields null, so callbacks must
     * accept null params.
     */
    private JSONObject parseActionParams(Intent intent) {
        String stringBuilderParams = intent.getStringExtra("actionParams");

        JSONObject params = null;

        try {
            params = new JSONObject(stringBuilderParams);
        } catch (JSONException e) {
            D360Log.error("(BannerBroadcastReceiver#getParamsFromIntent()) Invalid JSON. Message" + e.getMessage());
        }

        return params;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Intents without an action are ignored, as are actions that match none of the names
        // below.
        if (null == action) {
            return;
        }

        if (action.equals("de.d360.android.sdk.v2.banner.BannerDownloaded")) {
            dispatchDownloaded(intent);
        }
        if (action.equals("de.d360.android.sdk.v2.banner.BannerNotDownloaded")) {
            dispatchNotDownloaded(intent);
        }
        if (action.equals("de.d360.android.sdk.v2.banner.BannerNotShown")) {
            dispatchNotShown(intent);
        }
        if (action.equals("de.d360.android.sdk.v2.banner.BannerOpened")) {
            dispatchOpened(intent);
        }
        if (action.equals("de.d360.android.sdk.v2.banner.BannerClosed")) {
            dispatchClosed(intent);
        }
        if (action.equals("de.d360.android.sdk.v2.banner.BannerClicked")) {
            dispatchClicked(intent);
        }
        if (action.equals("de.d360.android.sdk.v2.banner.BannerLeftApplication")) {
            dispatchLeftApplication(intent);
        }
    }

}
