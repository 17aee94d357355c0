package de.d360.android.sdk.v2.storage.db.model;

import de.d360.android.sdk.v2.D360Events;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.storage.ExternalStorage;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Queue Message
 */
public class QueueMessageModel extends AbstractModel {

    // Some member variables
    private String eventName = "";
    private String destination = "";
    private String rawPayload = "";
    /**
     * All numeric fields start at 0, and all strings start as "".
     */
    private int priority = 0;
    private int retryCount = 0;
    private int errorCount = 0;
    private long nextTryAfter = 0;
    private long createdAt = 0;
    private long sentAt = 0;
    private long expiresAt = 0;
    private String method = "";
    private int status = 0;
    private int responseCode = 0;
    private long updatedAt = 0;
    private long sendBefore = 0;

    /**
     * Prepare Payload
     * @param payload String
     * @return String
     */
    private String prepareSinglePayload2(String payload) {

        // Returns null when payload is not a JSON object. Otherwise it returns the object
        // re-serialised, with its "meta" object enriched when one is present.
        String result = null;

        JSONObject jsonPayload = null;

        // A parse failure is only logged, and the method then returns null.
        try {
            // try to parse into a JSONObject
            jsonPayload = new JSONObject(payload);
        } catch (Exception e) {
            D360Log.error("(QueueMessageModel#prepareSinglePayload()) Problem with payload: " + payload);
        }

        if(jsonPayload != null) {
            // prepare the payload string if it is a JSONObject
            JSONObject meta = null;

            try {

                //check if meta is existent
                if (jsonPayload.has("meta")) {
                    meta = jsonPayload.getJSONObject("meta");
                }

                // A payload without "meta" is returned unchanged apart from re-serialisation. If
                // meta has no "name", getString throws before anything is added, so the payload
                // also comes back unchanged.
                if (meta != null) {
                    // get event name for events list check below
                    String name = meta.getString("name");

                    //add error count
                    if (errorCount > 0)
                        meta.put("errorCnt", errorCount);
                    //add timestamp
                    meta.put("localTimeStampSent", System.currentTimeMillis() / 1000);
                    // get storage reference
                    ExternalStorage storage = D360SdkCore.getExternalStorage();
                    // add appInstanceId
                    if (!meta.has("appInstanceId") && D360SdkCore.getD360SharedPreferences2().hasInstallId()) {
                        // Values already present in meta are never overwritten. Only missing ids
                        // are filled in.
                        meta.put("appInstanceId", D360SdkCore.getD360SharedPreferences2().getInstallId());
                    }
                    // add deviceId
                    if (!meta.has("deviceId") && storage.hasDeviceId() && !D360Events.eventList.contains(name)) {
                        // deviceId and personId are left out for events listed in
                        // D360Events.eventList, even when storage has them.
                        meta.put("deviceId", storage.getDeviceId());
                    }
                    // add personId
                    if (!meta.has("personId") && storage.hasPersonId() && !D360Events.eventList.contains(name)) {
                        meta.put("personId", storage.getPersonId());
                    }
                    // write back into main payload
                    jsonPayload.put("meta", meta);
                }
            } catch (JSONException je) {
                D360Log.error("(QueueMessageModel#getPayload()) JSONException in creating payload");
            } catch (NullPointerException npe) {
                D360Log.error("(QueueMessageModel#getPayload()) NullPointerException in creating payload");
            }
        }

        if(jsonPayload != null ) {
            // return the json object string if exists
            result = jsonPayload.toString();
        }

        return result;

    }

    /**
     * Common stuff for a Queue Message. Creates the payload to be sent, with meta information added.
     * @return String
     */
    public String getPayload2() {

        // Get the payload. Boxed into JSONObject or JSONArray
        JSONObject jsonPayload = null;
        // Returns null when rawPayload is null or parses as neither an object nor an array.
        JSONArray jsonArray = null;
        String result = null;

        // The object form is tried first. The array form is only tried when that fails.
        if(rawPayload != null) {
            try {
                // try to parse into json, could be a JSONArray or JSONObject
                jsonPayload = new JSONObject(rawPayload);
            } catch (Exception e) {
                D360Log.debug( "(QueueMessageModel#getPayload()) Payload " + rawPayload + " is not JSONObject" );
            }

            if(jsonPayload == null) {
                try {
                    // if it is no JSONObject, then try to parse as JSONArray
                    jsonArray = new JSONArray(rawPayload);
                } catch (Exception e) {
                    D360Log.debug("(QueueMessageModel#getPayload()) Payload " + rawPayload + " is not JSONArray");
                }
            }
        }

        // prepare the payload string if it is a JSONObject
        if(jsonPayload != null) {
            result = prepareSinglePayload2(rawPayload);
        }

        // prepare the payload string if it is a JSONArray
        if(jsonArray != null) {
            // Each object element is enriched on its own, other elements are kept as they are, and
            // all are joined with commas in order. An empty array gives "[]".
            String finalPayload = "[";
            try {
                // assemble the json array if possible
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object element = jsonArray.get(i);
                    if (element instanceof JSONObject) {
                        finalPayload += prepareSinglePayload2(element.toString());
                    } else if (element instanceof String) {
                        finalPayload += JSONObject.quote((String) element);
                    } else {
                        finalPayload += element;
                    }
                    if (i < jsonArray.length() - 1) {
                        finalPayload += ",";
                    }
                }
            } catch (Exception e) {
                D360Log.error("(QueueMessageModel#getPayload()) Get payload problem iterating JSONArray: " + rawPayload);
            }
            finalPayload += "]";
            result = finalPayload;
        }

        return result;
    }

    /** The request's target; the queue stores it as "uri". */
    public String getUri() {
        return destination;
    }

    public void setUri(String uri) {
        this.destination = uri;
    }

    public String getUrl() {
        return destination;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /** The payload as stored; getPayload2 gives it prepared for sending. */
    public String getPayload() {
        return rawPayload;
    }

    public void setPayload(String payload) {
        this.rawPayload = payload;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getState() {
        return status;
    }

    public void setState(int state) {
        this.status = state;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setHttpStatus(int httpStatus) {
        this.responseCode = httpStatus;
    }

    public int getTries() {
        return errorCount;
    }

    public void setTries(int tries) {
        this.errorCount = tries;
    }

    public void setNextAttemptTime(long nextAttemptTime) {
        this.nextTryAfter = nextAttemptTime;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getSendBefore() {
        return sendBefore;
    }

    public void setSendBefore(long sendBefore) {
        this.sendBefore = sendBefore;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEventName(String eventName) { this.eventName = eventName; }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setNextTryAfter(long nextTryAfter) {
        this.nextTryAfter = nextTryAfter;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setErrorCount(int errorCnt) {
        this.errorCount = errorCnt;
    }

    public void setCreatedAt(long createdAt) {
        // 0 means now, in epoch seconds. Any other value is kept as given.
        this.createdAt = 0 == createdAt ? (System.currentTimeMillis()/1000) : createdAt;
    }

    public void setRawPayload(String payload) {
        this.rawPayload = payload;
    }

    public void setSentAt(long sentAt) {
        // 0 means now, in epoch seconds. Any other value is kept as given.
        this.sentAt = 0 == sentAt ? (System.currentTimeMillis()/1000) : sentAt;
    }

    public int getPriority() {
        return priority;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getEventName() { return eventName; }

    public int getRetryCount() {
        return retryCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public long getNextTryAfter() {
        return nextTryAfter;
    }

    public String getDestination() {
        return destination;
    }

    public long getSentAt() {
        return sentAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return id + ": " + destination + ":" + eventName + ": "+ rawPayload + " /nextTryAfter: " + nextTryAfter;
    }
}
