/*
 * Sends a batch of queued messages in one HTTP request and records each message's outcome through
 * the shared Queue. sendWithTimeout marks the batch with status 2 and then, if the registration
 * service reports registered, builds the body with genPayload2, posts it to the first message's
 * URL and method, and sets status 3 on a 2xx reply or status 4 or 5 with a retry time through
 * handleFailure. Unregistered batches go back to status 1. Messages left at status 3 or 5 are then
 * passed to Queue.updateMessage, which deletes their rows.
 */
package de.d360.android.sdk.v2.net;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.infoUtils.NetworkInfo;
import de.d360.android.sdk.v2.push.GcmService;
import de.d360.android.sdk.v2.storage.ExternalStorage;
import de.d360.android.sdk.v2.storage.db.model.QueueMessageModel;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsPackGateway {

    /**
     * @var List<QueueMessageModel>
     */
    private List<QueueMessageModel> messages;

    /**
     * Constructor
     */
    public EventsPackGateway(List<QueueMessageModel> messages) {
        // The list is kept as given; its models are changed in place by every step below.
        this.messages = messages;
    }

    /**
     * @return JSONObject
     */
    private JSONObject buildEventJson(QueueMessageModel queueMessageModel) throws JSONException {
        // Throws JSONException if the payload is not a JSON object or has no meta object.
        JSONObject jsonItem = new JSONObject(queueMessageModel.getPayload2());
        JSONObject jsonItemMeta = jsonItem.getJSONObject("meta");
        // These identity fields are removed from each event because the pack's own meta carries
        // them once.
        jsonItemMeta.remove("appInstanceId");
        jsonItemMeta.remove("deviceId");
        jsonItemMeta.remove("personId");
        jsonItemMeta.remove("src");
        return jsonItem;
    }

    /**
     * Every message in the batch gets the same treatment; a null response means no request could
     * be made.
     */
    private void handleFailure(CrmResponse response) {
        for (QueueMessageModel queueMessageModel : messages) {

            // Status 4 is the default outcome, replaced by 5 below once tries reach 15.
            queueMessageModel.setStatus(4);

            int tries = queueMessageModel.getTries();
            int resposeHeaderRetryDelay = 0;

            if (response != null) {
                // A 503 does not count as a try; its Retry-After delay becomes a lower bound on
                // the wait instead. Any other status increments tries, e.g. the 15th such failure
                // moves the message to status 5.
                if (503 == response.getStatusCode()) {
                    resposeHeaderRetryDelay = response.getRetryDelay();
                } else {
                    ++tries;
                    queueMessageModel.setTries(tries);
                    if (tries >= 15) {
                        queueMessageModel.setStatus(5);
                    }
                }
            }

            // With a null response tries is unchanged, so the backoff stays at the current level.
            int calculatedDelay = computeBackoff(tries);
            int retryDelay = Math.max(calculatedDelay, resposeHeaderRetryDelay);

            // The next attempt time is in epoch seconds, matching the seconds from the backoff and
            // from getRetryDelay.
            queueMessageModel.setNextAttemptTime((System.currentTimeMillis() / 1000) + retryDelay);

            // Queue.deleteMessage writes the changed model through the data source update; the row
            // is not removed here.
            D360SdkCore.getQueue2().deleteMessage(queueMessageModel);
        }
    }

    /**
     * @return int
     */
    private int computeBackoff(int tries) {
        // Returns a randomized exponential delay in seconds: a random value below max(1.2 *
        // 2^tries, 30), but at least 0.8 * 2^tries. Example: tries 0 gives 0..29, tries 10 gives
        // 819..1227, tries 14 gives 13107..19659.
        Random random = new Random();
        int base = (int) Math.pow(2.0, tries);
        int rest = Math.max(random.nextInt(Math.max((int) (base * 1.2), 30)), (int) (base * 0.8));
        return rest;
    }

    /**
     * @return String
     */
    private String genPayload2() {
        JSONObject jsonPayload;
        JSONObject jsonPayloadMeta;
        JSONObject jsonPayloadData;

        jsonPayload = new JSONObject();
        jsonPayloadMeta = new JSONObject();
        jsonPayloadData = new JSONObject();

        ExternalStorage externalStorage = D360SdkCore.getExternalStorage();

        // For one message the queued payload is returned unchanged; for several, they are wrapped
        // into an sdk_SdkEventsPack with shared meta and a data.events array.
        String ret = null;

        // single event
        if (this.messages.size() == 1) {

            // return
            ret = this.messages.get(0).getPayload2();
        }
        // event pack
        else {
            JSONArray jsonPayloadDataEvents = null;
            JSONObject jsonItem = null;

            // Any JSONException, such as an event without a meta object, abandons the pack before
            // data and meta are attached, so null is returned and the caller handles it as a
            // request that could not be made.
            try {

                //events-pack metaData
                jsonPayloadMeta.put("name", "sdk_SdkEventsPack");

                // app instance ID
                if (D360SdkCore.getD360SharedPreferences2().hasInstallId()) {
                    jsonPayloadMeta.put("appInstanceId", D360SdkCore.getD360SharedPreferences2().getInstallId());
                }

                // device ID
                if (externalStorage.hasDeviceId()) {
                    jsonPayloadMeta.put("deviceId", externalStorage.getDeviceId());
                }

                // person ID
                if (externalStorage.hasPersonId()) {
                    jsonPayloadMeta.put("personId", externalStorage.getPersonId());
                }

                // Seconds since the epoch at the time the pack is built.
                jsonPayloadMeta.put("localTimeStamp", (System.currentTimeMillis() / 1000));

                // add Google Play Services info
                jsonPayloadMeta.put("googlePlayServicesAvailable", GcmService.isPlayServicesAvailable());
                jsonPayloadMeta.put("src", "d360sdk");

                // connectionInfo
                if (NetworkInfo.getConnectionInfo() != null) {
                    jsonPayloadMeta.put("connectionInfo", NetworkInfo.getConnectionInfo());
                }

                //events-pack data
                jsonPayloadDataEvents = new JSONArray();
                for (QueueMessageModel queueMessageModel : this.messages) {
                    jsonItem = buildEventJson(queueMessageModel);
                    jsonPayloadDataEvents.put(jsonItem);
                }
                if (jsonPayloadDataEvents.length() > 0) {
                    jsonPayloadData.put("events", jsonPayloadDataEvents);
                }

                // add data to events-pack
                if (jsonPayloadData.length() > 0) {
                    jsonPayload.put("data", jsonPayloadData);
                    jsonPayload.put("meta", jsonPayloadMeta);
                }
            } catch (JSONException e) {
                D360Log.info("(EventsPackGateway#genPayload()) Invalid JSON constructed");
            }

            ret = jsonPayload.length() > 0 ? jsonPayload.toString() : null;
        }

        return ret;
    }

    /**
     * Status 3 is written here; sendWithTimeout removes these rows afterwards.
     */
    private void markSent() {
        for (QueueMessageModel queueMessageModel : messages) {

            queueMessageModel.setStatus(3);
            D360SdkCore.getQueue2().deleteMessage(queueMessageModel);
        }
    }

    /**
     * @return String
     */
    public String send() {
        // A timeout of 0 means the request never times out.
        return sendWithTimeout(0);
    }

    /**
     * Returns the response body, null when no request was made or no body was read, or "{}" when
     * there was nothing to send or no connection.
     */
    public String sendWithTimeout(int timeoutMillis) {
        // set some defaults
        String responseString = null;

        // run request
        if ((this.messages != null) && !this.messages.isEmpty() && this.messages.get(0).getUrl() != null
                && (D360SdkCore.getApplicationContext2() == null || RequestUtils.hasInternetConnection2())) {

            // mark the messages as being sent
            for (QueueMessageModel queueMessageModel : this.messages) {
                // Reached only with a non-empty batch whose first message has a URL, and with
                // connectivity unless there is no application context; status 2 is written for
                // every message before any network work.
                queueMessageModel.setStatus(2);
                D360SdkCore.getQueue2().deleteMessage(queueMessageModel);
            }

            // A missing registration service counts as not registered.
            boolean isRegistered = D360SdkCore.getCrmRegistrationService() != null ? D360SdkCore.getCrmRegistrationService().isRegistered() : false;

            // if registered: make the request
            if (isRegistered) {
                String payload = genPayload2();

                CrmResponse response = null;
                // The whole batch goes to the first message's URL and method.
                if (payload != null) {
                    // make the call
                    response = new CrmRequest(this.messages.get(0).getUrl(), this.messages.get(0).getMethod(), payload, timeoutMillis).execute();
                }

                // if there is not response
                if (response == null) {
                    // log
                    D360Log.info("(QueuedHttpRequestGateway#makeRequest()) can't make a request");

                    // set gateway default response
                    handleFailure(null);
                    responseString = null;
                }
                // if there is a response
                else {
                    // set string response
                    responseString = response.getContentString();
                    // Every message records the same status code, including -1 when the connection
                    // could not be opened.
                    int statusCode = response.getStatusCode();

                    for (QueueMessageModel queueMessageModel : this.messages) {
                        queueMessageModel.setResponseCode(statusCode);
                    }

                    // if request succeeded as defined by status code
                    if (200 <= statusCode && statusCode < 300) {
                        markSent();
                    }
                    // if request failed as defined by status code
                    else {
                        // Covers every non-2xx code and -1, each counted as a try unless it is
                        // 503.
                        handleFailure(response);
                    }
                }
            }
            // not registered: requeue the messages
            else {
                // Unregistered batches return to status 1 without changing tries or the retry
                // time.
                for (QueueMessageModel qm : this.messages) {
                    qm.setStatus(1);
                    D360SdkCore.getQueue2().deleteMessage(qm);
                }
            }

            // drop sent and finally failed messages
            for (QueueMessageModel queueMessageModel : this.messages) {
                // Queue.updateMessage deletes these rows through the data source; messages at
                // status 1 or 4 stay for a later attempt.
                if (3 == queueMessageModel.getStatus() || 5 == queueMessageModel.getStatus()) {
                    D360SdkCore.getQueue2().updateMessage(queueMessageModel);
                }
            }
        }
        // nothing to send or no connection
        else {
            // An empty JSON object, distinct from null, signals that nothing was attempted.
            responseString = "{}";
        }

        return responseString;
    }
}
