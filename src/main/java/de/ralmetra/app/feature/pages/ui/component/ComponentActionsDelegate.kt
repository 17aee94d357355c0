/*
 * Declares the callbacks page components use to report user actions, such as product, variant,
 * coupon, legals, campaign, deeplink and refresh events, and to read the current selection. The
 * delegate is exposed through a static CompositionLocal whose default is AccordionPreviewDelegate.
 * Every member is abstract except onCouponActivated, which routes a coupon through CouponId and
 * then onCouponAdded, so implementers only handle the added id.
 */
package de.ralmetra.app.feature.pages.ui.component

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.search.RetailMediaOptions
import de.ralmetra.tracking.models.TrackingContext
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.collections.immutable.ImmutableSet

interface ComponentActionsDelegate {

    /**
     * Null is allowed, and AccordionPreviewDelegate returns it.
     */
    fun getSelectedIds(): ImmutableSet<String>?
    fun onVariantSelected(variant: VariantModel?, allVariants: List<VariantModel>)
    fun onProductAdded(product: ProductOverview, index: Int)
    fun onDismiss()
    fun onCouponOpened(couponId: String)
    fun onCampaignOpened(campaignId: String, trackingContext: TrackingContext)
    fun onProductFlagClicked(ean: String, flag: ProductFlag, label: String?)
    fun onLegalsOpened(id: Long, legals: List<Legals>)
    fun onEanSelected(ean: String, variantEan: String?)
    fun onCouponEanClicked(couponEan: String)
    fun onLegalsClicked(legals: Legals)
    fun onRefresh()
    fun onRetailMediaSearch(options: RetailMediaOptions?, query: String?, eanList: List<String>)
    fun onCampaignParticipate(campaignId: String)
    fun onCouponAdded(couponId: String?)
    fun onDorriLiaClaimed(campaign: CollectionCampaign.DorriLia)
    fun onDeeplinkOpened(deeplink: String)
    fun onCouponDisruptorShown(couponDisruptorState: CouponDisruptorState)
    fun onCampaignDetailsOpened(campaignId: String)
    fun onIdSelected(id: Long)
    fun onProductDetailsClicked(product: ProductOverview)
    /**
     * The CouponId is built and discarded. If its construction throws, onCouponAdded is not
     * reached; otherwise the plain string id, not the CouponId, is forwarded.
     */
    fun onCouponActivated(coupon: Coupon) {
        val couponId = coupon.id
        // Validates the id before it is passed on
        CouponId(couponId)
        onCouponAdded(couponId)
    }
    fun onCouponClicked(coupon: Coupon)
    fun onProductFavoriteToggled(product: ProductOverview)
    fun onCampaignTracked(campaignId: String, trackingContext: TrackingContext)
}

/**
 * The actions delegate of the page components below; without a provider the components act on a
 * no-op delegate, as in previews.
 */
val LocalComponentActionsDelegate = staticCompositionLocalOf<ComponentActionsDelegate> { AccordionPreviewDelegate() }
