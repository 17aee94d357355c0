package de.d360.android.sdk.v2.storage.push.store;

import android.content.Context;
import android.content.SharedPreferences;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.storage.push.model.PushRecord;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a record of each received push by its senderId, so that a push delivered twice is seen
 * as a duplicate. The records live in the SDK's "d360PushRecords" preferences.
 */
public class PushRecordStore {

    private static final String PREFERENCES_NAME = "d360PushRecords";

    public static PushRecordStore getInstance() {
        return InstanceHolder.instance;
    }

    private SharedPreferences preferences() {
        Context context = D360SdkCore.getApplicationContext2();
        return context != null ? context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) : null;
    }

    /** The record of senderId, or null when this push was never received. */
    public synchronized PushRecord find(String senderId) {
        SharedPreferences preferences = preferences();
        String stored = preferences != null ? preferences.getString(senderId, null) : null;
        if (stored == null) {
            return null;
        }
        try {
            return PushRecord.fromJson(senderId, new JSONObject(stored));
        } catch (JSONException e) {
            D360Log.error("(PushRecordStore#find()) Invalid record for " + senderId);
            return null;
        }
    }

    /** Stores a new record of senderId, received now. */
    public synchronized PushRecord create(String senderId) {
        PushRecord record = new PushRecord(senderId, System.currentTimeMillis() / 1000);
        update(record);
        return record;
    }

    public synchronized void update(PushRecord record) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(record.getSenderId(), record.toJson().toString()).apply();
        }
    }

    static class InstanceHolder {
        static final PushRecordStore instance = new PushRecordStore();

        private InstanceHolder() {}
    }
}
