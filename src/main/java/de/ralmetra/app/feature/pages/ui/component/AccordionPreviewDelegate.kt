/*
 * Provides a do-nothing ComponentActionsDelegate. Every callback has an empty body and
 * getSelectedIds reports null, so components that read the delegate can be composed without a
 * screen behind them. It is the default value of LocalComponentActionsDelegate, so when a
 * composition provides no delegate, component actions end up here and are dropped.
 */
package de.ralmetra.app.feature.pages.ui.component

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.search.RetailMediaOptions
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.collections.immutable.ImmutableSet

class AccordionPreviewDelegate : ComponentActionsDelegate {
    /**
     * Returns null, the nullable case the interface allows, rather than an empty set.
     */
    override fun getSelectedIds(): ImmutableSet<String>? = null
    override fun onVariantSelected(variant: VariantModel?, allVariants: List<VariantModel>) {}
    override fun onProductAdded(product: ProductOverview, index: Int) {}
    override fun onDismiss() {}
    override fun onCouponOpened(couponId: String) {}
    override fun onCampaignOpened(campaignId: String, trackingContext: TrackingContext) {}
    override fun onProductFlagClicked(ean: String, flag: ProductFlag, label: String?) {}
    override fun onLegalsOpened(id: Long, legals: List<Legals>) {}
    override fun onEanSelected(ean: String, variantEan: String?) {}
    override fun onCouponEanClicked(couponEan: String) {}
    override fun onLegalsClicked(legals: Legals) {}
    override fun onRefresh() {}
    override fun onRetailMediaSearch(options: RetailMediaOptions?, query: String?, eanList: List<String>) {}
    override fun onCampaignParticipate(campaignId: String) {}
    /**
     * onCouponActivated is not overridden, so the interface's default still builds a CouponId from
     * the coupon's id before the id reaches this empty onCouponAdded.
     */
    override fun onCouponAdded(couponId: String?) {}
    override fun onDorriLiaClaimed(campaign: CollectionCampaign.DorriLia) {}
    override fun onDeeplinkOpened(deeplink: String) {}
    override fun onCouponDisruptorShown(couponDisruptorState: CouponDisruptorState) {}
    override fun onCampaignDetailsOpened(campaignId: String) {}
    override fun onIdSelected(id: Long) {}
    override fun onProductDetailsClicked(product: ProductOverview) {}
    override fun onCouponClicked(coupon: Coupon) {}
    override fun onProductFavoriteToggled(product: ProductOverview) {}
    override fun onCampaignTracked(campaignId: String, trackingContext: TrackingContext) {}
}
