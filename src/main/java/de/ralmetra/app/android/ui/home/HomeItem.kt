/*
 * Models the rows of the home list as a sealed set. Each row reports one of the companion
 * constants as its viewType, and HomeAdapter's createViewHolder switches on that value. The data
 * classes compare by value, which the adapter's DiffUtil callback relies on, while
 * GeneralPriceNote is a single object with no data.
 */
package de.ralmetra.app.android.ui.home

import de.ralmetra.app.android.models.content.BannerTrackable
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.home.HomeContent
import de.ralmetra.app.android.ui.shared.view.ListItem

sealed interface HomeItem : ListItem {

    /**
     * Values 0 to 9 must stay unique and match the literal branches in createViewHolder. Adding a
     * row type means adding both a constant and a branch there.
     */
    companion object {
        const val HEADER_IMAGE = 0
        const val LAST_ORDER = 1
        const val CATALOGS = 2
        const val PRODUCTS = 3
        const val COLLECTION_CAMPAIGNS = 4
        const val CAMPAIGNS = 5
        const val HIGHLIGHT = 6
        const val BANNER = 7
        const val COUPONS = 8
        const val GENERAL_PRICE_NOTE = 9
    }

    object GeneralPriceNote : HomeItem {
        override val viewType: Int
            get() {
                return GENERAL_PRICE_NOTE
            }
    }

    /**
     * A null element is shown as having no last order, and sgStoreDetected decides which logo can
     * appear.
     */
    data class LastOrder(val element: HomeContent.Element.LastOrder?, val sgStoreDetected: Boolean) :
        HomeItem {
        override val viewType: Int
            get() {
                return LAST_ORDER
            }
    }

    /**
     * crmPosition is sent with the tracking of each opened banner.
     */
    data class Banner(val title: String?, val crmPosition: Int, val items: List<BannerTrackable>) :
        HomeItem {
        override val viewType: Int
            get() {
                return BANNER
            }
    }

    data class Products(val element: HomeContent.Element.Products) : HomeItem {
        override val viewType: Int
            get() {
                return PRODUCTS
            }
    }

    /**
     * Untyped list: only Catalog entries are shown, and the rest are dropped when the row is
     * bound.
     */
    data class Catalogs(val title: String?, val catalogs: List<Any>) :
        HomeItem {
        override val viewType: Int
            get() {
                return CATALOGS
            }
    }

    /**
     * In this row and in Campaigns, only CollectionCampaign entries of campaigns become cards.
     */
    data class CollectionCampaigns(
        val title: String?,
        val campaigns: List<Any>,
        val isParticipationAllowed: Boolean
    ) : HomeItem {
        override val viewType: Int
            get() {
                return COLLECTION_CAMPAIGNS
            }
    }

    data class Campaigns(
        val title: String?,
        val isParticipationAllowed: Boolean,
        val campaigns: List<Any>
    ) : HomeItem {
        override val viewType: Int
            get() {
                return CAMPAIGNS
            }
    }

    /** The coupons row: coupon models, shown as coupon cards (HomeAdapter's CouponsViewHolder). */
    data class Coupons(
        val title: String?,
        val coupons: List<Coupon>
    ) : HomeItem {
        override val viewType: Int
            get() {
                return COUPONS
            }
    }

    /**
     * A null or empty welcomeText falls back to a default string, and the flag shows or hides the
     * first header button.
     */
    data class Header(
        val welcomeText: String?,
        val imageUrl: String?,
        val isBabyweltSubscriptionActive: Boolean
    ) : HomeItem {
        override val viewType: Int
            get() {
                return HEADER_IMAGE
            }
    }

    data class Highlight(val element: HomeContent.Element.Highlight) :
        HomeItem {
        override val viewType: Int
            get() {
                return HIGHLIGHT
            }
    }
}
