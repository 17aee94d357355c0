/*
 * Maps a stored integer code to a lottery kind and back.
 */
package de.ralmetra.app.android.business.coupon;

public enum LotteryType {
    Default(0),
    DorriLia(1),
    Lego(2);

    private final int _value;

    LotteryType(int value) {
        _value = value;
    }

    /**
     * Unknown codes fall back to Default; for example, fromValue(7) finds no match and returns
     * Default, the same result as fromValue(0).
     */
    public static LotteryType fromValue(int value) {
        for (LotteryType lotteryType : LotteryType.values()) {
            if (lotteryType._value == value) {
                return lotteryType;
            }
        }
        return Default;
    }

    public final int getValue() {
        return _value;
    }
}
