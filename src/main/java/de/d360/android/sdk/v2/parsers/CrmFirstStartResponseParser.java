/*
 * Handles the CRM registration response. Identity fields from "data" are stored, and
 * "clientActions" are sent to D360RequestService with a blocking context whose source is
 * registerInCrm. When the response is unusable or carries no actions, the overlay activity is
 * terminated instead. The return value says whether identity data was accepted.
 */
package de.d360.android.sdk.v2.parsers;

import android.app.backup.BackupManager;
import android.content.Intent;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.net.D360RequestService;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.storage.D360SharedPreferences;
import de.d360.android.sdk.v2.storage.ExternalStorage;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the first crm registration response.
 */
public class CrmFirstStartResponseParser {


    public static void terminateOverlayActivity2() {
        D360Log.debug("(CrmFirstStartResponseParser#terminateOverlayActivity()) XXXX terminate overlay");
        // Fetches the overlay state service and ends the overlay; called on every path where no
        // actions will be run.
        OverlayActivityState overlayActivityState = (OverlayActivityState) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState");
        overlayActivityState.terminateOverlayActivity();
    }

    public static boolean parseRestResponse2(String response) {
        boolean stored = false;

        JSONObject payload = null;
        // A null or empty response is treated like invalid JSON: the overlay is terminated and
        // false is returned.
        if (null != response && !response.isEmpty()) {
            try {
                payload = new JSONObject(response);
            } catch (JSONException e) {
                D360Log.warning("(CrmFirstStartResponseParser#parseRestResponse()) Invalid response received: " + response);
            }
        }

        if (null != payload) {
            JSONObject data = payload.optJSONObject("data");
            JSONArray clientActions = payload.optJSONArray("clientActions");

            // A missing "data" object does not stop the client actions from being dispatched.
            if (null == data) {
                D360Log.debug("(CrmFirstStartResponseParser#parseRestResponse()) " +
                        "No task for me");
            } else {
                stored = storeRegistrationData(data);
            }

            // Any present array, even an empty one, starts the service rather than terminating the
            // overlay.
            if (null != clientActions) {
                JSONObject context = new JSONObject();
                try {
                    context.put("source", "registerInCrm");
                    // isBlocking is set to true in the context passed to the actions.
                    context.put("isBlocking", true);
                } catch (JSONException e) {
                    D360Log.info("(CrmFirstStartResponseParser#parseRestResponse()) " +
                            "can't build context payload");
                }

                Intent serviceIntent = new Intent(D360SdkCore.getApplicationContext2(), D360RequestService.class);
                serviceIntent.setAction("de.d360.android.sdk.v2.parse.actions");
                serviceIntent.putExtra("actions", clientActions.toString());
                serviceIntent.putExtra("context", context.toString());

                D360SdkCore.getApplicationContext2().startService(serviceIntent);
            } else { // no action to run: terminate
                D360Log.debug("(CrmFirstStartResponseParser#parseRestResponse()) " +
                        "terminate overlay because no actions");
                terminateOverlayActivity2();
            }
        } else { // don't have reasonable response: terminate
            D360Log.debug("(CrmFirstStartResponseParser#parseRestResponse()) " +
                    "terminate overlay because no crm response");
            terminateOverlayActivity2();
        }

        return stored;
    }

    /**
     * Customer, id, deviceId and personId are all required, while testId is optional. Each value
     * is written only if nothing is stored yet, so existing values are kept. The result is true
     * even when every value was already present.
     */
    private static boolean storeRegistrationData(JSONObject data) {
        boolean stored = false;

        D360SharedPreferences sharedPreferences = D360SdkCore.getD360SharedPreferences2();
        ExternalStorage externalStorage = D360SdkCore.getExternalStorage();

        if (null != data && null != sharedPreferences && null != externalStorage) {

            String customerName = data.optString("customer", null);
            String installId = data.optString("id", null);
            String deviceId = data.optString("deviceId", null);
            String personId = data.optString("personId", null);
            String testId = data.optString("testId", null);

            if (null != customerName && null != installId && null != deviceId && null != personId) {

                if (!sharedPreferences.hasCustomerName()) { sharedPreferences.setCustomerName(customerName); }
                if (!sharedPreferences.hasInstallId()) { sharedPreferences.setInstallId(installId); }
                if (!externalStorage.hasDeviceId()) { externalStorage.setDeviceId(deviceId); }
                if (!externalStorage.hasPersonId()) { externalStorage.setPersonId(personId); }
                if (!sharedPreferences.hasTestId() && null != testId) { sharedPreferences.setTestId(testId); }

                // BackupManager.dataChanged asks Android to schedule a backup of the app's data
                // after the identity values may have changed.
                BackupManager backupManager = new BackupManager(D360SdkCore.getApplicationContext2());
                backupManager.dataChanged();

                stored = true;
            }
        }

        return stored;
    }

}
