/*
 * Fixed set of coupon categories, each pairing an id with a list of categoryIds and a string
 * resource for its label; fromId maps a stored id back to its entry.
 */
package de.ralmetra.app.android.ui.coupon.settings

import androidx.annotation.StringRes
import de.ralmetra.app.android.R

enum class CouponCategory(
    val id: Int,
    val categoryIds: List<Int>,
    @StringRes val textResId: Int
) {
    MAKE_UP(
        id = 1,
        categoryIds = listOf(15),
        textResId = R.string.make_up
    ),
    PFLEGE_DUFT(
        id = 2,
        categoryIds = listOf(1),
        textResId = R.string.pflege_duft
    ),
    /**
     * The only entry that groups several categoryIds; no categoryId appears under two entries.
     */
    BABY_SPIELZEUG(
        id = 3,
        categoryIds = listOf(2, 3, 10, 11, 12, 13, 14),
        textResId = R.string.baby_spielzeug
    ),
    HAUSHALT(
        id = 4,
        categoryIds = listOf(6),
        textResId = R.string.haushalt
    ),
    /**
     * Declared before GESUNDHEIT and LEBENSMITTEL though its id is 7, so ordinal and values()
     * order do not follow id: TIER has ordinal 4.
     */
    TIER(
        id = 7,
        categoryIds = listOf(17),
        textResId = R.string.tier
    ),
    GESUNDHEIT(
        id = 6,
        categoryIds = listOf(4),
        textResId = R.string.gesundheit
    ),
    LEBENSMITTEL(
        id = 5,
        categoryIds = listOf(5),
        textResId = R.string.lebensmittel
    );

    companion object {
        /**
         * Linear scan over values() in declaration order; fromId(6) gives GESUNDHEIT, and an id
         * matching no entry, such as 8, gives null.
         */
        @JvmStatic
        fun fromId(id: Int): CouponCategory? =
            CouponCategory.values().firstOrNull { it.id == id }
    }
}
