package de.d360.android.sdk.v2.storage.push.model;

import org.json.JSONObject;

/**
 * A received push, known by its senderId: when it first came and how often it came again.
 * Timestamps are in seconds.
 */
public class PushRecord {

    private final String senderId;
    private long firstReceivedTimestamp;
    private long lastDuplicatedTimestamp;
    private long duplicatedCount;

    public PushRecord(String senderId, long firstReceivedTimestamp) {
        this.senderId = senderId;
        this.firstReceivedTimestamp = firstReceivedTimestamp;
    }

    public String getSenderId() {
        return senderId;
    }

    public long getFirstReceivedTimestamp() {
        return firstReceivedTimestamp;
    }

    public long getLastDuplicatedTimestamp() {
        return lastDuplicatedTimestamp;
    }

    public long getDuplicatedCount() {
        return duplicatedCount;
    }

    /** Counts one more copy of this push, received now. */
    public void registerDuplicate() {
        duplicatedCount++;
        lastDuplicatedTimestamp = System.currentTimeMillis() / 1000;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("firstReceivedTimestamp", firstReceivedTimestamp);
            json.put("lastDuplicatedTimestamp", lastDuplicatedTimestamp);
            json.put("duplicatedCount", duplicatedCount);
        } catch (org.json.JSONException ignored) {
            // only numbers are put
        }
        return json;
    }

    public static PushRecord fromJson(String senderId, JSONObject json) {
        PushRecord record = new PushRecord(senderId, json.optLong("firstReceivedTimestamp"));
        record.lastDuplicatedTimestamp = json.optLong("lastDuplicatedTimestamp");
        record.duplicatedCount = json.optLong("duplicatedCount");
        return record;
    }
}
