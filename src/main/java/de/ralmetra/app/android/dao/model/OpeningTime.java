/*
 * Holds one opening interval, with from and to as plain strings, its own row id, and the id of the
 * OpeningDay it belongs to. OpeningTimeDao stores it, and the Parcelable wrapper copies the same
 * four fields.
 */
package de.ralmetra.app.android.dao.model;

import org.parceler.Parcel;

@Parcel
public class OpeningTime {

    private String from;
    private Long id;
    private Long openingDayId;
    private String to;

    public OpeningTime() {
    }

    public OpeningTime(String from, Long id, Long openingDayId, String to) {
        this.from = from;
        this.id = id;
        this.openingDayId = openingDayId;
        this.to = to;
    }

    public String getFrom() {

        return from;
    }

    public Long getId() {
        return id;
    }

    public Long getOpeningDayId() {
        return openingDayId;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOpeningDayId(Long openingDayId) {
        this.openingDayId = openingDayId;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * For from "08:00" and to "18:00" this returns " | from 08:00 to 18:00", and
     * OpeningDay.toString appends one such piece per time. A null field prints as "null".
     */
    @Override
    public String toString() {
        StringBuilder openingNewTime = new StringBuilder();
        openingNewTime.append(" | from " + from);
        openingNewTime.append(" to " + to);
        return openingNewTime.toString();
    }

}
