package de.d360.android.sdk.v2.core;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.d360.android.sdk.v2.utils.D360Log;

import java.util.HashMap;

/**
 * Basic D360 sdk plugin broadcaster
 */
public class D360SdkPluginBroadcaster {

    private final Context context;

    /**
     * Create new broadcaster
     *
     * @param context
     */
    public D360SdkPluginBroadcaster(Context context) {
        this.context = context;
    }

    private Intent buildIntent(String action, @Nullable HashMap<String, String> params) {
        Intent intent = new Intent(action);
        // Every intent carries this category, so a plugin's receiver must declare it to match.
        intent.addCategory("de.d360.android.sdk.v2.PLUGIN");


        // A null map adds no extras. Each entry becomes a String extra, including null values.
        if (params != null) {
            for (String key : params.keySet()) {
                String val = params.get(key);
                intent.putExtra(key, val);
            }
        }
        return intent;
    }


    /**
     * Broadcast (local) with given action for all plugins that match and add parameters
     *
     * @param action
     * @param params
     */
    public void notifyPlugins2(String action, @Nullable HashMap<String, String> params) {
        D360Log.debug("(D360SdkPluginBroadcaster#notifyPlugins()) Invoked for action " + action + " with params: " + params);
        // The intent is built fresh on each call, so extras never carry over between
        // notifications.
        LocalBroadcastManager.getInstance(context).sendBroadcast(buildIntent(action, params));
    }
}
