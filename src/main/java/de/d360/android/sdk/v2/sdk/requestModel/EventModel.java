/*
 * Mutable holder for an event's id, name, JSON payload and priority, set and read through plain
 * accessors with no checks; the id, name and payload fields are protected, so subclasses and the
 * package can also reach them.
 */
package de.d360.android.sdk.v2.sdk.requestModel;

import org.json.JSONObject;

public class EventModel {

    protected String eventId;
    protected String eventName;
    protected JSONObject payload;
    /**
     * Holds 0 until setPriority is called, as the Java default for an int field.
     */
    private int priority;

    public String getEventName() {
        return eventName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public int getPriority() {
        return priority;
    }
}
