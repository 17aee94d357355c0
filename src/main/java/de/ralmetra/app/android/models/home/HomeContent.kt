/*
 * Models home screen content: optional welcome text and image, a Babywelt subscription flag and an
 * ordered list of elements. Element is sealed, so a when over it can cover every variant
 * exhaustively. Banner is a separate, non-sealed interface. NormalBanner and HighlightBanner
 * implement it along with Element, so code can treat both banner kinds alike through title, items
 * and crmPosition.
 */
package de.ralmetra.app.android.models.home

import de.ralmetra.app.android.models.content.BannerTrackable
import de.ralmetra.app.android.models.coupon.CouponId

data class HomeContent(
    val welcomeText: String?,
    val imageUrl: String?,
    val isBabyweltSubscriptionActive: Boolean,
    val elements: List<Element>
) {
    sealed interface Element {

        interface Banner {
            val title: String?
            val items: List<BannerTrackable>
            val crmPosition: Int
        }

        data class Coupons(
            val title: String?,
            val coupons: List<CouponId>
        ) : Element

        /**
         * hasLastOrder defaults to false, so LastOrder() with no argument stands for the case
         * without a previous order.
         */
        data class LastOrder(
            val hasLastOrder: Boolean = false
        ) : Element

        /**
         * campaigns is typed List<Any>, so callers must check or cast each entry before use.
         */
        data class Campaigns(
            val title: String?,
            val isParticipationAllowed: Boolean,
            val campaigns: List<Any>
        ) : Element

        /**
         * Holds the same fields as Campaigns in a different constructor order, so positional
         * arguments are not interchangeable.
         */
        data class CollectionCampaigns(
            val title: String?,
            val campaigns: List<Any>,
            val isParticipationAllowed: Boolean
        ) : Element

        data class Catalogs(
            val title: String?,
            val catalogs: List<Any>
        ) : Element

        data class NormalBanner(
            override val title: String?,
            override val items: List<BannerTrackable>,
            override val crmPosition: Int
        ) : Banner, Element

        data class HighlightBanner(
            override val title: String?,
            override val items: List<BannerTrackable>,
            override val crmPosition: Int
        ) : Banner, Element

        data class Products(val test: String) : Element
        data class Highlight(val test: String) : Element
    }
}
