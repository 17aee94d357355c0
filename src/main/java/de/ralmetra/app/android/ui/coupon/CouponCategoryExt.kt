/*
 * Maps each coupon category to the string resource of its display label. With no else branch, the
 * when must cover every category to compile, so a new category needs a branch here.
 */
package de.ralmetra.app.android.ui.coupon

import androidx.annotation.StringRes
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponCategory

@StringRes fun CouponCategory.getCategoryLabelRes() = when (this) {
    CouponCategory.HAUSHALT -> R.string.category_haushalt
    CouponCategory.GESUNDHEIT -> R.string.category_gesundheit
    CouponCategory.MAKE_UP -> R.string.category_make_up
    CouponCategory.PFLEGE_DUFT -> R.string.category_pflege
    CouponCategory.BABY_SPIELZEUG -> R.string.category_baby_spielzeug
    CouponCategory.LEBENSMITTEL -> R.string.category_lebensmittel
    CouponCategory.TIER -> R.string.category_tier
}
