/*
 * Holds one from/to pair for an opening day, tied to that day by openingDayId, and is marked
 * @Parcel so Parceler can carry it in a Parcel.
 */
package de.ralmetra.app.android.business.persistence.store;

import de.ralmetra.app.android.web.profile.models.OpeningTime;

import org.parceler.Parcel;

@Parcel
public class OpeningTimeEntity {
    private Long openingDayId;
    private Long id;
    private String from;
    private String to;

    public OpeningTimeEntity(String from, Long id, Long openingDayId, String to) {
        this.from = from;
        this.id = id;
        this.openingDayId = openingDayId;
        this.to = to;
    }

    public OpeningTimeEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOpeningDayId() {
        return this.openingDayId;
    }

    public void setOpeningDayId(Long openingDayId) {
        this.openingDayId = openingDayId;
    }

    public String getFrom() {
        return this.from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Copies from and to from the web model and sets the given openingDayId, while id stays null.
     */
    public static OpeningTimeEntity fromWeb(OpeningTime modelTime, long openingDayId) {
        OpeningTimeEntity entity = new OpeningTimeEntity();
        entity.setFrom(modelTime.getFrom());
        entity.setTo(modelTime.getTo());
        entity.setOpeningDayId(openingDayId);
        return entity;
    }

    @Override
    public String toString() {
        // With from "08:00" and to "12:00" this gives " | from 08:00 to 12:00", and a null field
        // prints as null.
        return " | from " + from + " to " + to;
    }
}
