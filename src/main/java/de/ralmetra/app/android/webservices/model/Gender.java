/*
 * Lists the gender options, each with a long and a short string code, and parses incoming strings
 * back to a constant.
 */
package de.ralmetra.app.android.webservices.model;

public enum Gender {
    UNKNOWN("UNKNOWN", "u"),
    FEMALE("FEMALE", "f"),
    MALE("MALE", "m"),
    DIVERS("X", "x");

    private final String value;
    private final String valueShort;

    Gender(final String value, final String valueShort) {
        this.value = value;
        this.valueShort = valueShort;
    }

    /**
     * Matches case-insensitively against both codes, trying MALE, then FEMALE, then DIVERS; null
     * or any other string gives UNKNOWN. For example, "x" and "X" give DIVERS, while "DIVERS"
     * gives UNKNOWN because that constant's long code is "X".
     */
    public static Gender byString(final String gender) {
        if (MALE.valueShort.equalsIgnoreCase(gender) || MALE.value.equalsIgnoreCase(gender)) {
            return MALE;
        } else if (FEMALE.valueShort.equalsIgnoreCase(gender) || FEMALE.value.equalsIgnoreCase(gender)) {
            return FEMALE;
        } else if (DIVERS.valueShort.equalsIgnoreCase(gender) || DIVERS.value.equalsIgnoreCase(gender)) {
            return DIVERS;
        } else {
            return UNKNOWN;
        }
    }

    public String getValue() {
        return value;
    }

    public String getValueShort() {
        return valueShort;
    }
}
