/*
 * Routes product slider callbacks from a landing page to tracking. Most callbacks send a product
 * event tagged with the page, and cart and wishlist actions add further events for other trackers.
 * The wishlist callbacks look up the store id in the user profile and pass it along with the EAN.
 * List view, product shown and reset do nothing.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.BloomreachEvent
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.tracking.trackAddToCartFromRetailMedia
import de.ralmetra.tracking.trackCartAdd
import de.ralmetra.tracking.trackProductAdClick
import de.ralmetra.tracking.trackProductAdImpression
import de.ralmetra.tracking.trackWishlistItemAdded
import de.ralmetra.tracking.trackWishlistItemRemoved

/**
 * Product slider events for one landing page. The user profile is read when each event fires, not
 * when the behavior is created, so the current store id is used.
 */
// Product member names are those of the feature's ProductSliderTrackingBehavior (trackProductViewed = ad click,
// trackProductRemoved = ad impression, trackProductWithStore = shopping item removed).
internal class LandingPageProductSliderTrackingBehavior(
    private val page: String,
    private val tracking: Tracking,
    private val userProfileRepository: UserProfileRepository,
) : ProductSliderTrackingBehavior {
    override fun trackProductListView(
        product: ProductTrackable,
        context: TrackingContext,
    ) {
    }

    /**
     * Sends only the ad click event, without a page-tagged event.
     */
    override fun trackProductViewed(product: ProductTrackable) {
        tracking.trackProductAdClick(product)
    }

    override fun trackProductWithStore(
        product: ProductTrackable,
        context: TrackingContext,
    ) {
        // This is null when there is no profile or the profile has no store, and the null is then
        // passed on as the store id.
        val storeId = userProfileRepository.userProfile.value?.store?.id
        tracking.track(buildProductEvent("lp_products_shoppingItemRemoved", product) { putString("page", page) })
        tracking.trackWishlistItemRemoved(product.ean, storeId?.value)
    }

    /**
     * The show-all event carries only the page and no product.
     */
    override fun onShowAllClicked() {
        tracking.track(buildEvent("lp_products_showAll") { putString("page", page) })
    }

    /**
     * Sends up to five events in order: the page event, the Adjust token, the Bloomreach
     * add-to-cart, the cart add and, only when the product has a tracking token, the retail media
     * add-to-cart with the EAN.
     */
    override fun trackAddToCart(
        product: CartModificationTrackable,
        context: TrackingContext,
    ) {
        tracking.track(buildProductEvent("lp_products_addToCart", product) { putString("page", page) })
        tracking.trackAdjustToken(AdjustToken.LandingPageProductsAddToCart)
        tracking.track(BloomreachEvent.AddToCart(product))
        tracking.trackCartAdd(product, true)
        product.trackingToken?.let { tracking.trackAddToCartFromRetailMedia(it, product.ean) }
    }

    override fun trackProductListClick(
        product: ProductTrackable,
        context: TrackingContext,
    ) {
        tracking.track(buildProductEvent("lp_products_productOpened", product) { putString("page", page) })
    }

    /**
     * Follows the removal path but also sends an Adjust token, and handles a missing store id the
     * same way.
     */
    override fun trackAddToWishlist(
        product: ProductTrackable,
        context: TrackingContext,
    ) {
        val storeId = userProfileRepository.userProfile.value?.store?.id
        tracking.track(buildProductEvent("lp_products_shoppingItemAdded", product) { putString("page", page) })
        tracking.trackAdjustToken(AdjustToken.LandingPageProductsShoppingItemAdded)
        tracking.trackWishlistItemAdded(product.ean, storeId?.value)
    }

    /**
     * Sends only the ad impression event, with no page name.
     */
    override fun trackProductRemoved(product: ProductTrackable) {
        tracking.trackProductAdImpression(product)
    }

    override fun onProductShown(trackable: ProductTrackable?) = Unit

    // The landing page's sliders keep no tracking state to reset.
    override fun onTrackingReset() = Unit
}
