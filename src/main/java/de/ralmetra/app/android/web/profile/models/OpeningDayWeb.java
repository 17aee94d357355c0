/*
 * Describes one entry of opening hours: a days label, an optional extra flag, and the opening
 * times that apply to it.
 */
package de.ralmetra.app.android.web.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OpeningDayWeb {

    private String days;
    private Boolean extra;
    /**
     * Maps the JSON key openingTime onto this list. It starts empty and has no setter, so it
     * changes only through the list that getOpeningTimes returns.
     */
    @SerializedName("openingTime")
    private List<OpeningTimeWeb> openingTimes = new ArrayList<>();

    public String getDays() {
        return days;
    }

    public Boolean getExtra() {
        return extra;
    }

    public List<OpeningTimeWeb> getOpeningTimes() {
        return openingTimes;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setExtra(Boolean extra) {
        this.extra = extra;
    }
}
