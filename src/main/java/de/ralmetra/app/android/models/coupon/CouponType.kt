package de.ralmetra.app.android.models.coupon

/**
 * Values skip 4, 7, 8 and 11, so ordinal never equals value.
 */
enum class CouponType(val value: Int) {
    Default(0),
    PAccount(1),
    Babyworld(2),
    Prize(3),
    Birthday(4),
    Personalized(5),
    ScannedSpecial(6),
    Bonus(9),
    BabyworldExclusive(10),
    Lottery(12),
    Package(13),
    AppclusivePromotion(14),
    Variant(15),
    IndividualBulk(16);

    companion object {
        /**
         * Unknown values yield Default, like 0; containsValue tells them apart.
         */
        fun fromValue(value: Int) =
            values().firstOrNull { it.value == value } ?: Default

        fun containsValue(value: Int) =
            values().any { it.value == value }

        /**
         * Whether the app knows this raw type value. The lists filter by CouponTypes.supportedTypes themselves;
         * lottery coupons stay stored for CouponManager.activatedLotteries.
         */
        fun isSupported(value: Int) = containsValue(value)
    }
}
