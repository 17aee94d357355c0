/*
 * Fixed coupon categories, each pairing a filter id with a sort position and the category ids it
 * covers.
 */
package de.ralmetra.app.android.models.coupon

/**
 * sortIndex runs 1 to 7 in declaration order, while filterId follows no such order.
 */
enum class CouponCategory(
    val filterId: Int,
    val sortIndex: Int,
    val categoryIds: List<Int>
) {
    MAKE_UP(
        filterId = 15,
        sortIndex = 1,
        categoryIds = listOf(15)
    ),
    PFLEGE_DUFT(
        filterId = 1,
        sortIndex = 2,
        categoryIds = listOf(1)
    ),
    /**
     * The only entry covering several ids: seven of them (2, 3 and 10 to 14), with its filterId 3
     * among them.
     */
    BABY_SPIELZEUG(
        filterId = 3,
        sortIndex = 3,
        categoryIds = listOf(2, 3, 10, 11, 12, 13, 14)
    ),
    HAUSHALT(
        filterId = 6,
        sortIndex = 4,
        categoryIds = listOf(6)
    ),
    TIER(
        filterId = 17,
        sortIndex = 5,
        categoryIds = listOf(17)
    ),
    GESUNDHEIT(
        filterId = 4,
        sortIndex = 6,
        categoryIds = listOf(4)
    ),
    LEBENSMITTEL(
        filterId = 5,
        sortIndex = 7,
        categoryIds = listOf(5)
    );

    companion object
}
