package de.ralmetra.app.android.web.profile.models;

/**
 * One opening interval of a store's day (from and to as the server's time strings, e.g. "08:00"),
 * the element of OpeningDay.getOpeningTimes(). Gson model.
 */
public class OpeningTime {

    private String from;

    private String to;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
