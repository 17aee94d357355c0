/*
 * Coupon kinds, each tied to a fixed integer code, with lookups from a code back to a constant.
 */
package de.ralmetra.app.android.coupon;

public enum CouponType {

    Default(0), // 0
    PAccount(1), // 1
    Babyworld(2), // 2
    Prize(3), // 3
    Birthday(4), // 4
    Personalized(5), // 5
    ScannedSpecial(6), // 6
    Campaign(8), // 8
    Bonus(9), // 9
    BabyworldExclusive(10), // 10
    BabyworldCampaign(11), // 11
    Lottery(12), // 12
    Package(13), // 13
    AppclusivePromotion(14), // 14
    Variant(15), // 15
    IndividualBulk(16); // 16

    private int code;

    CouponType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    /**
     * Scans values() in order. An unknown code such as 7 falls back to Default, the same result as
     * code 0, so use containsCode to tell the two cases apart.
     */
    public static CouponType fromCode(int code) {
        for (CouponType couponType : CouponType.values()) {
            if (couponType.getCode() == code) {
                return couponType;
            }
        }

        return CouponType.Default;
    }

    /**
     * Returns true only if some constant has exactly this code.
     */
    public static boolean containsCode(int code) {
        for (CouponType couponType : CouponType.values()) {
            if (couponType.code == code) {
                return true;
            }
        }
        return false;
    }
}
