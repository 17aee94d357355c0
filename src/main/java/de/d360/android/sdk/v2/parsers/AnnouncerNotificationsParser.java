/*
 * The constructor performs the whole announcer flow in a fixed order, and it blocks while the
 * requests run. It POSTs to the notifications-pop URL for the stored install id. It parses the
 * answer into an announcer id and matching lists of notification ids and payloads. It confirms
 * receipt by posting an MD5 checksum of the concatenated ids to the confirm-batch URL. It then
 * passes the payloads, with a context naming the announcer as source, to D360RequestService. The
 * three fields carry state from parsing to the later steps, so the order of calls must stay.
 */
package de.d360.android.sdk.v2.parsers;

import android.content.Intent;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.net.D360RequestService;
import de.d360.android.sdk.v2.net.RequestUtils;
import de.d360.android.sdk.v2.sdk.D360Config;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class. Will handle data from Announcer.
 * Will extract and handle notifications and send confirmation to CRM
 */
public class AnnouncerNotificationsParser {

    /**
     * Stays null unless the response has data.id; it is used in the confirm URL and in the actions
     * context.
     */
    private String announcerId = null;
    /**
     * Kept in step with payloads: the id at index i belongs to the payload at index i.
     */
    private List<String> notificationIds = new ArrayList<String>();
    private JSONArray payloads = new JSONArray();

    public AnnouncerNotificationsParser() {
        // Fetch notifications
        String response = fetchNotifications();
        // Parse response
        parseResponse2(response);
        // Generate and send confirmation
        answerWithChecksum2();
        // Send payloads to the actions parser
        runActionsParser2();
    }

    private String fetchNotifications() {

        String result = null;

        // Without preferences or an install id, no request is made. The null result then leads
        // parseResponse2 to report a batch error.
        if (D360SdkCore.getD360SharedPreferences2() != null && D360SdkCore.getD360SharedPreferences2().hasInstallId()) {
            String installId = D360SdkCore.getD360SharedPreferences2().getInstallId();
            String url = D360Config.getNotificationsPopUrl(installId);

            result = RequestUtils.request2(url, "POST", null);
        }

        return result;
    }

    private void parseResponse2(String response) {

        JSONObject payloadJson = null;
        if (null != response) {
            try {
                payloadJson = new JSONObject(response);
            } catch (JSONException e) {
                D360Log.error("(AnnouncerNotificationsParser#parseResponse()) " +
                        "Can't handle JSON response payload");
            }
        }

        JSONObject dataJson = null;
        if (null != payloadJson) {
            dataJson = payloadJson.optJSONObject("data");
        }
        JSONArray notificationsJson = null;
        if (null != dataJson) {
            this.announcerId = dataJson.optString("id", null);
            notificationsJson = dataJson.optJSONArray("notifications");
        }
        // An id plus a notifications array reports a received batch, an id without an array
        // reports nothing, and a missing id reports an error. The array is still processed below
        // even when the id is missing.
        if (null != this.announcerId) {
            if (null != notificationsJson) {
                D360SdkCore.getEventsService2().notificationBatchReceived(announcerId);
            }
        } else {
            D360SdkCore.getEventsService2().notificationBatchError(null);
        }

        if (null != notificationsJson) {
            for (int i = 0; i < notificationsJson.length(); i++) {
                JSONObject notificationJson = notificationsJson.optJSONObject(i);
                if (null != notificationJson) {
                    JSONObject payload = notificationJson.optJSONObject("payload");
                    String id = notificationJson.optString("id", null);
                    // Entries missing an id or a payload are neither confirmed nor dispatched.
                    // Entries that are not objects are skipped without a warning.
                    if (null != id && null != payload) {
                        this.notificationIds.add(id);
                        this.payloads.put(payload);
                    } else {
                        D360Log.warning("(AnnouncerNotificationsParser#parseResponse()) " +
                                "invalid notification JSON in " +
                                "notifications collection in response");
                    }
                }
            }
        }
    }

    private void answerWithChecksum2() {
        // Confirmation is sent only when at least one valid notification was collected.
        if (notificationIds.size() > 0) {
            D360Log.debug("(AnnouncerNotificationsParser#answerWithChecksum()) Array with IDs: " + notificationIds.toString());

            // Build checksum
            String checksumStringSrc = "";
            for (String id : notificationIds) {
                // The ids are joined without a separator in response order, e.g. "a1" and "b2"
                // give md5("a1b2").
                checksumStringSrc += id;
            }

            String checksum = null;
            // If every id is an empty string, the joined text is empty and no confirmation is
            // sent.
            if (!checksumStringSrc.isEmpty()) {
                checksum = D360String.md5(checksumStringSrc);
            }

            // build parameter payload
            if (null != checksum) {
                JSONObject payloadJson = null;
                try {
                    payloadJson = new JSONObject();
                    payloadJson.put("checksum", checksum);
                } catch (JSONException e) {
                    D360Log.warning("(AnnouncerNotificationsParser#answerWithChecksum()) " +
                            "Can't prepare parameters for sending " +
                            "confirmation on notifications pop");
                }

                String installId = D360SdkCore.getD360SharedPreferences2().getInstallId();

                String url = D360Config.getConfirmBatchUrl(installId, this.announcerId);
                RequestUtils.request2(url, "POST", payloadJson.toString());
            }
        }
    }

    private void runActionsParser2() {
        // The service is started only when at least one payload was collected.
        if (payloads.length() > 0) {

            JSONObject context = new JSONObject();
            try {
                context.put("source", "announcer");
                context.put("announcerNotificationId", this.announcerId);
            } catch (JSONException e) {
                D360Log.info("(AnnouncerNotificationsParser#runActionsParser()) can't build context payload");
            }

            Intent serviceIntent = new Intent(D360SdkCore.getApplicationContext2(), D360RequestService.class);
            // The payloads and context travel as JSON strings in the "actions" and "context"
            // extras under this intent action.
            serviceIntent.setAction("de.d360.android.sdk.v2.parse.actions");
            serviceIntent.putExtra("actions", payloads.toString());
            serviceIntent.putExtra("context", context.toString());
            D360SdkCore.getApplicationContext2().startService(serviceIntent);

        }
    }

}
