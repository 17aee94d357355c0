/*
 * Banner types with integer codes. fromValue takes a nullable Integer and maps both null and
 * unlisted codes to UNKNOWN.
 */
package de.ralmetra.app.android.banner;

public enum Type {

    UNKNOWN(-1),
    SCAN_AND_GO(12);

    private int value;

    Type(int value) {
        this.value = value;
    }

    public static Type fromValue(Integer value) {
        if (value == null) {
            return UNKNOWN;
        }

        for (Type type : values()) {
            // After the null check, unboxing value for this comparison cannot throw.
            if (value == type.value) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
