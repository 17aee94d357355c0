/*
 * Models the rows of a list as a sealed hierarchy of ListItem types, each reporting an integer
 * viewType that identifies its row kind. Most rows use a fixed viewType, but the two coupon rows
 * pick theirs from how many coupons they hold. Data classes and objects compare by fields or
 * identity, while the coupon rows define equality themselves so that the concrete class and the
 * chosen viewType are both compared.
 */
package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.ui.banner.BannerDisplayModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.shared.view.ListItem

sealed class BabyweltItemDisplayModel : ListItem {

    data class BabyweltTitleItemDisplayModel(
        val titleId: Int,
        val filterItem: BabyweltFilterItem?,
        val contentFilterItem: BabyweltContentFilterItem?,
    ) : BabyweltItemDisplayModel() {

        override val viewType: Int = 0
    }

    data class BabyweltCategoriesItemDisplayModel(
        val babyweltFilterItems: ArrayList<BabyweltFilterItem>
    ) : BabyweltItemDisplayModel() {

        override val viewType: Int = 1
    }

    open class BabyweltCouponsItemDisplayModel(
        val coupons: List<CouponDisplayModel>
    ) : BabyweltItemDisplayModel() {

        /**
         * One coupon gives 11, and any other count, zero included, gives 3, so a list of two
         * coupons has viewType 3.
         */
        override val viewType: Int = if (coupons.size == 1) 11 else 3

        /**
         * Comparing javaClass keeps an exclusive coupon row from equalling a plain coupon row that
         * holds the same list, and final stops subclasses from changing this.
         */
        final override fun equals(other: Any?) = if (this === other) {
            true
        } else {
            javaClass == other?.javaClass &&
                coupons == (other as BabyweltCouponsItemDisplayModel).coupons &&
                viewType == other.viewType
        }

        /**
         * Uses the same two fields as equals, so equal rows produce equal hashes.
         */
        final override fun hashCode(): Int {
            var result = coupons.hashCode()
            result = 31 * result + viewType
            return result
        }

    }

    object BabyweltFeedbackItemDisplayModel : BabyweltItemDisplayModel() {
        override val viewType = 4
    }

    data class BabyweltGreetingDisplayModel(
        val lastName: String
    ) : BabyweltItemDisplayModel() {

        override val viewType: Int = 12
    }

    data class BabyweltBannerItemDisplayModel(
        val banners: Iterable<BannerDisplayModel>,
        val position: Position,
    ) : BabyweltItemDisplayModel() {

        override val viewType = 6

        enum class Position {
            PRIMARY, SECONDARY
        }
    }

    class BabyweltExclusiveCouponItemDisplayModel(
        coupons: List<CouponDisplayModel>
    ) : BabyweltCouponsItemDisplayModel(coupons) {

        /**
         * Replaces the parent's rule: more than one coupon gives 8, while zero or one gives 2.
         */
        override val viewType: Int = if (coupons.size > 1) 8 else 2
    }

    object BabyweltProfileBannerItemDisplayModel : BabyweltItemDisplayModel() {
        override val viewType = 10
    }

    object BabyweltNoCouponsItemDisplayModel : BabyweltItemDisplayModel() {

        override val viewType: Int = 14
    }

    data class BabyweltContentItemDisplayModel(
        val contents: List<BabyweltContentListItem>
    ) : BabyweltItemDisplayModel() {

        override val viewType: Int = 13
    }

    companion object
}
