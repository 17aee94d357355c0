/*
 * Describes one opening-day entry read from JSON: a days string, an optional extra flag and the
 * opening times for those days.
 */
package de.ralmetra.app.android.webservices.model.profile;

import de.ralmetra.app.android.web.profile.models.OpeningTime;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OpeningDay {
    private String days;

    /**
     * The JSON key is singular, unlike the field; the list starts empty and has no setter, so it
     * changes only through the list the getter returns.
     */
    @SerializedName(value = "openingTime")
    private List<OpeningTime> openingTimes = new ArrayList<>();

    /**
     * A Boolean rather than boolean, so it stays null when not set.
     */
    private Boolean extra;

    // Getters

    public String getDays() {
        return days;
    }

    public Boolean getExtra() {
        return extra;
    }

    public List<OpeningTime> getOpeningTimes() {
        return openingTimes;
    }

    // Setters

    public void setDays(final String days) {
        this.days = days;
    }

    public void setExtra(final Boolean extra) {
        this.extra = extra;
    }
}
