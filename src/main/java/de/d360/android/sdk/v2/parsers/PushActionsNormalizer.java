/*
 * Rewrites push action objects whose context version is 1 or lower, which includes a missing
 * version because optLong yields 0. The fields are remapped as action→assetAction,
 * value→assetValue, type→action and id→campaignStepId. Arrays with a higher version are returned
 * unchanged, and a null array or null context gives null.
 */
package de.d360.android.sdk.v2.parsers;

import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushActionsNormalizer {

    public static JSONArray normalizeActions(JSONArray actions, JSONObject context) {

        if (null == actions || null == context) {
            actions = null;
        } else {
            long version = context.optLong("version");

            if (version <= 1) {
                JSONArray actionsNew = new JSONArray();

                for (int i = 0; i < actions.length(); i++) {
                    // Entries that are not JSON objects are dropped from the new array.
                    JSONObject action = actions.optJSONObject(i);
                    if (null != action) {
                        action = normalizeAction2(action);
                        actionsNew.put(action);
                    }
                }

                // Set new actions
                actions = actionsNew;

            }
        }

        return actions;
    }

    /**
     * Changes the given object in place. "action" is copied to assetAction before it is
     * overwritten with "type". For example, {type:"displayOverlay", action:"open", value:"x",
     * id:"7"} gets action "displayOverlay", assetAction "open", assetValue "x" and campaignStepId
     * "7".
     */
    private static JSONObject normalizeAction2(JSONObject action) {
        try {
            action.put("assetAction", action.optString("action", null));
            action.put("assetValue", action.optString("value", null));
            action.put("action", action.optString("type", null));
            action.put("campaignStepId", action.optString("id", null));
        } catch (JSONException e) {
            D360Log.warning("(PushActionsNormalizer#normalizeAction()) can't build action payload");
        }

        return action;
    }


}
