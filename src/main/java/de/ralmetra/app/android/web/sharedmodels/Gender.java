/*
 * Lists genders, each with a long value and a one-letter short value, and parses either form back
 * into a constant without regard to case.
 */
package de.ralmetra.app.android.web.sharedmodels;

public enum Gender {
    UNKNOWN("UNKNOWN", "u"),
    FEMALE("FEMALE", "f"),
    MALE("MALE", "m"),
    /**
     * DIVERS has the long value "X", not its constant name, so byString("DIVERS") matches nothing
     * and returns UNKNOWN.
     */
    DIVERS("X", "x");

    private final String value;
    private final String valueShort;

    Gender(String value, String valueShort) {
        this.value = value;
        this.valueShort = valueShort;
    }

    /**
     * Parses out a {@link Gender} from a given {@link String}.
     */
    public static Gender byString(String genderString) {
        // Tests MALE, then FEMALE, then DIVERS against both values. A null or unmatched string,
        // for example "w", falls through to UNKNOWN, and "u" or "unknown" reach UNKNOWN the same
        // way.
        if (MALE.valueShort.equalsIgnoreCase(genderString)
                || MALE.value.equalsIgnoreCase(genderString)) {
            return MALE;
        } else if (FEMALE.valueShort.equalsIgnoreCase(genderString)
                || FEMALE.value.equalsIgnoreCase(genderString)) {
            return FEMALE;
        } else if (DIVERS.valueShort.equalsIgnoreCase(genderString)
                || DIVERS.value.equalsIgnoreCase(genderString)) {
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
