/*
 * Units for a banner's repeat interval, each with an integer code. SECOND uses -2 and HOUR uses 0,
 * and any unlisted code maps to UNKNOWN.
 */
package de.ralmetra.app.android.banner;

public enum FrequencyUnit {

    UNKNOWN(-1),
    SECOND(-2),
    HOUR(0),
    DAY(1),
    WEEK(2),
    MONTH(3);

    private int value;

    FrequencyUnit(int value) {
        this.value = value;
    }

    public static FrequencyUnit fromValue(int value) {
        for (FrequencyUnit frequencyUnit : values()) {
            if (frequencyUnit.value == value) {
                return frequencyUnit;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
