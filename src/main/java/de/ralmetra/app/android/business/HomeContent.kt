/*
 * Holds the data for a home screen: an optional welcome text and image URL, a flag, and an ordered
 * list of elements, each one variant of Element. Both banner variants expose title and items
 * through Banner, so code can read either kind through that interface.
 */
package de.ralmetra.app.android.business

import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.app.android.models.content.Content

data class HomeContent(
    val welcomeText: String?,
    val imageUrl: String?,
    val isBabyweltUser: Boolean,
    val elements: List<Element>
) {
    /**
     * Element is neither sealed nor an enum, so a when over it needs an else branch.
     */
    interface Element {
        /**
         * Banner does not extend Element, so each banner class implements both.
         */
        interface Banner {
            val title: String?
            val items: List<Content>
        }

        data class LastOrder(val hasLastOrder: Boolean) : Element
        data class NormalBanner(override val title: String?, override val items: List<Content>) :
            Banner, Element

        data class HighlightBanner(override val title: String?, override val items: List<Content>) :
            Banner, Element

        data class Campaigns(
            val title: String?,
            val isParticipationAllowed: Boolean,
            val campaigns: List<Campaign>
        ) : Element

        data class Catalogs(
            val title: String?,
            val catalogEntities: List<Catalog>
        ) : Element

        data class Coupons(
            val title: String?,
            val coupons: List<Coupon>
        ) : Element

        /**
         * Here campaigns holds Coupon values, unlike Campaigns, which holds Campaign values.
         */
        data class CollectionCampaigns(
            val title: String?,
                   val campaigns: List<Coupon>,
                   val isParticipationAllowed: Boolean,
                   ) : Element

        /**
         * A data class needs at least one constructor parameter, and this private optional one
         * lets these two variants carry no visible data.
         */
        data class Products(private val test: Int? = null) : Element
        data class Highlight(private val test: Int? = null) : Element
    }

    companion object
}
