/*
 * Maps lottery kinds to int codes and back.
 */
package de.ralmetra.app.android.coupon;

public enum LotteryType {
    Default(0),
    DorriLia(1),
    Lego(2);

    private int value;

    private LotteryType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants; an unknown code falls back to Default, so 2 gives Lego and 7
     * gives Default.
     */
    public static LotteryType fromValue(int value) {
        for (LotteryType type : LotteryType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return LotteryType.Default;
    }

    public int getValue() {
        return value;
    }
}
