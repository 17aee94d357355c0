/*
 * Data model for one opening-hours entry: a days string, an optional extra flag, and a list of
 * opening times read from the JSON key openingTime.
 */
package de.ralmetra.app.android.web.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OpeningDay {

    private String days;
    private Boolean extra;
    /**
     * Starts as an empty list, so a missing key leaves an empty list rather than null. There is no
     * setter; callers change the returned list in place.
     */
    @SerializedName("openingTime")
    private List<OpeningTime> openingTimes = new ArrayList<>();

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public Boolean getExtra() {
        return extra;
    }

    public void setExtra(Boolean extra) {
        this.extra = extra;
    }

    public List<OpeningTime> getOpeningTimes() {
        return openingTimes;
    }

}
