/*
 * Implements ComponentActionsDelegate by sending each component event either to a callback
 * supplied by the screen or to a BasePageViewModel call. Raw strings and longs from components are
 * wrapped into typed values (CouponId, CouponEan, ProductEan, LoyaltyCampaignId) or parsed into a
 * Uri before they are forwarded. The only data held apart from the callbacks is the coupon id set
 * given at construction. PageScreen therefore rebuilds the instance whenever that set changes.
 */
package de.ralmetra.app.feature.pages.ui

import android.net.Uri
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignId
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.feature.pages.ui.component.ComponentActionsDelegate
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.app.feature.search.RetailMediaOptions
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.collections.immutable.ImmutableSet

/**
 * Callbacks are kept exactly as given and called directly, with no checks and no catching. An
 * exception thrown by one of them therefore propagates back to the component that fired the event.
 */
class ComponentActionsDelegateImpl(
    private val couponIds: ImmutableSet<String>,
    private val onGoToCoupon: (CouponId) -> Unit,
    private val onGoToCouponByEan: (CouponEan) -> Unit,
    private val onGoToProfile: () -> Unit,
    private val viewModel: BasePageViewModel,
    private val onGoToProduct: (ProductEan, String?) -> Unit,
    private val onSelectProductVariant: (VariantModel?, List<VariantModel>) -> Unit,
    private val onProductFlagClick: (ProductEan, ProductFlag, String?) -> Unit,
    private val onCouponDisruptorClick: (CouponDisruptorState) -> Unit,
    private val onShowAllProductsClick: (String?, List<String>, RetailMediaOptions?) -> Unit,
    private val onEditAddress: () -> Unit,
    private val onLegalClick: (Legals) -> Unit,
    private val onGoToLegoLotteryDetails: (String) -> Unit,
    private val onGoToCampaignDetails: (LoyaltyCampaignId) -> Unit,
    private val onGoToDorriLiaDetails: (String) -> Unit,
    private val onGoToDorriLiaParticipationDetails: (String, TrackingContext) -> Unit,
    private val onGoToLegoLotteryParticipationDetails: (String, TrackingContext) -> Unit,
    private val onGoToDorriLiaClaim: (CollectionCampaign.DorriLia) -> Unit,
    private val onOpenDeeplink: (Uri) -> Unit,
) : ComponentActionsDelegate {
    /**
     * Returns the set the instance was built with and never follows later cart changes. PageScreen
     * keys its remember on the cart set so that a new delegate carries the new set.
     */
    override fun getSelectedIds(): ImmutableSet<String> = couponIds

    /**
     * Both arguments pass through unchanged, and a null productToAdd stays null.
     */
    override fun onVariantSelected(productToAdd: VariantModel?, allVariants: List<VariantModel>) =
        onSelectProductVariant(productToAdd, allVariants)

    /**
     * The quantity reaches the view model as given. PageScreen's biocide dialog calls this with 1
     * once the user confirms.
     */
    override fun onProductAdded(product: ProductOverview, quantity: Int) {
        viewModel.addToCart(product, quantity)
    }

    override fun onDismiss() {
        onEditAddress()
    }

    override fun onRefresh() = onGoToProfile()

    /**
     * The nullable id is wrapped as is; a null id fails here.
     */
    override fun onCouponAdded(couponId: String?) {
        onGoToCoupon(CouponId(couponId!!))
    }

    /**
     * The raw Long is only wrapped, so 42 becomes LoyaltyCampaignId(42). onLegalsOpened applies
     * the same wrapping in its subscribe callback.
     */
    override fun onIdSelected(id: Long) = onGoToCampaignDetails(LoyaltyCampaignId(id))

    /**
     * No navigation happens here; the change is left entirely to the view model.
     */
    override fun onCouponClicked(coupon: Coupon) {
        viewModel.toggleCoupon(coupon)
    }

    override fun onCouponEanClicked(couponEan: String) = onGoToCouponByEan(CouponEan(couponEan))

    override fun onCouponOpened(couponId: String) {
        viewModel.setCouponSeen(couponId)
    }

    override fun onProductDetailsClicked(product: ProductOverview) {
        viewModel.addToShoppingList(product)
    }

    override fun onProductFavoriteToggled(product: ProductOverview) {
        viewModel.removeFromShoppingList(product)
    }

    /**
     * The EAN string is wrapped without validation, and the recommender reference, null or not, is
     * passed along unchanged.
     */
    override fun onEanSelected(ean: String, recommenderReference: String?) =
        onGoToProduct(ProductEan(ean), recommenderReference)

    override fun onLegalsClicked(legals: Legals) = onLegalClick(legals)

    /**
     * The lambda handed to subscribe opens the campaign details for the same id. When it runs, or
     * whether it runs at all, is decided by the view model.
     */
    override fun onLegalsOpened(id: Long, legals: List<Legals>) {
        viewModel.subscribe(id, legals) { onGoToCampaignDetails(LoyaltyCampaignId(id)) }
    }

    override fun onCouponDisruptorShown(couponDisruptorState: CouponDisruptorState) =
        onCouponDisruptorClick(couponDisruptorState)

    /**
     * Only the EAN is wrapped; the flag and its nullable code go through untouched.
     */
    override fun onProductFlagClicked(ean: String, flag: ProductFlag, flagCode: String?) =
        onProductFlagClick(ProductEan(ean), flag, flagCode)

    override fun onCampaignTracked(campaignId: String, trackingContext: TrackingContext) =
        onGoToDorriLiaParticipationDetails(campaignId, trackingContext)

    override fun onCampaignOpened(campaignId: String, trackingContext: TrackingContext) =
        onGoToLegoLotteryParticipationDetails(campaignId, trackingContext)

    override fun onCampaignParticipate(campaignId: String) =
        onGoToLegoLotteryDetails(campaignId)

    override fun onCampaignDetailsOpened(campaignId: String) = onGoToDorriLiaDetails(campaignId)

    override fun onDorriLiaClaimed(campaign: CollectionCampaign.DorriLia) =
        onGoToDorriLiaClaim(campaign)

    /**
     * Reorders the arguments, because the callback expects the search term first, then the EAN
     * list, then the options.
     */
    override fun onRetailMediaSearch(
        options: RetailMediaOptions?,
        searchTerm: String?,
        eanList: List<String>,
    ) = onShowAllProductsClick(searchTerm, eanList, options)

    /**
     * Uri.parse builds the Uri without validating the string, so any text, even a malformed one,
     * reaches onOpenDeeplink as a Uri.
     */
    override fun onDeeplinkOpened(deeplink: String) = onOpenDeeplink(Uri.parse(deeplink))
}
