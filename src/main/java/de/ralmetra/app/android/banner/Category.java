/*
 * Banner categories, each with a fixed integer code. fromValue finds a code by linear scan and
 * returns UNKNOWN for any unlisted code, such as 0 or 6.
 */
package de.ralmetra.app.android.banner;

public enum Category {

    UNKNOWN(-1),
    COUPONS(1),
    PROMOTIONS(2),
    CAMPAIGNS(3),
    BABYWORLD(4),
    PROFILE(5);

    private int value;

    Category(int value) {
        this.value = value;
    }

    public static Category fromValue(int value) {
        for (Category category : values()) {
            if (category.value == value) {
                return category;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
