/*
 * Turns the product callbacks of the search screen into tracking events. Every event built here
 * carries the searchContext given to the constructor, and the TrackingContext arguments are not
 * read. The store id for the wishlist events is read from the user profile at the moment of each
 * call.
 */
package de.ralmetra.app.android.ui.search

import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.feature.product.ui.ProductTrackingBehavior
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.BloomreachEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.tracking.trackAddToCartFromRetailMedia
import de.ralmetra.tracking.trackCartAdd
import de.ralmetra.tracking.trackProductAdClick
import de.ralmetra.tracking.trackProductAdImpression
import de.ralmetra.tracking.trackWishlistItemAdded
import de.ralmetra.tracking.trackWishlistItemRemoved

class ProductSearchTrackingBehaviour(
    private val searchContext: SearchContext,
    private val tracking: Tracking,
    private val userProfileRepository: UserProfileRepository,
) : ProductTrackingBehavior {

    override fun onProductShown(trackable: ProductTrackable?) {
        // A null trackable sends nothing.
        if (trackable == null) return
        tracking.track(
            buildProductEvent(
                "search_couponLabel_productOpened",
                trackable,
                searchContext,
            ),
        )
    }

    override fun trackProductRemoved(product: ProductTrackable) {
        tracking.trackProductAdImpression(product = product)
    }

    override fun trackProductViewed(product: ProductTrackable) {
        tracking.trackProductAdClick(product = product)
    }

    override fun trackProductListView(
        product: ProductTrackable,
        context: TrackingContext,
    ) {
    }

    override fun trackProductListClick(product: ProductTrackable, context: TrackingContext) {
        tracking.track(
            buildProductEvent(
                "search_productOpened",
                product,
                searchContext,
            ),
        )
    }

    /**
     * Sends three events: the search item event, an Adjust token and the wishlist-added event. The
     * store id is null when there is no profile or no store yet, and it is passed on as null.
     */
    override fun trackAddToWishlist(product: ProductTrackable, context: TrackingContext) {
        val storeId = userProfileRepository.userProfile.value?.store?.id
        tracking.track(
            buildProductEvent(
                "search_shoppingItemAdded",
                product,
                searchContext,
            ),
        )
        tracking.trackAdjustToken(AdjustToken.SearchShoppingItemAdded)
        tracking.trackWishlistItemAdded(product.ean, storeId?.value)
    }

    override fun trackProductWithStore(product: ProductTrackable, context: TrackingContext) {
        // Read at call time like in trackAddToWishlist; it is null if there is no profile or
        // store.
        val storeId = userProfileRepository.userProfile.value?.store?.id
        tracking.track(
            buildProductEvent(
                "search_shoppingItemRemoved",
                product,
                searchContext,
            ),
        )
        tracking.trackWishlistItemRemoved(product.ean, storeId?.value)
    }

    /**
     * Sends three events every time, plus a fourth retail-media event only when the trackable has
     * a trackingToken.
     */
    override fun trackAddToCart(
        trackable: CartModificationTrackable,
        context: TrackingContext,
    ) {
        tracking.track(
            buildProductEvent(
                "search_addToCart",
                trackable,
                searchContext,
            ),
        )
        tracking.track(BloomreachEvent.AddToCart(trackable))
        // The second argument is passed as true on every add from search.
        tracking.trackCartAdd(trackable, true)
        trackable.trackingToken?.let { trackingToken ->
            tracking.trackAddToCartFromRetailMedia(
                trackingToken = trackingToken,
                ean = trackable.ean,
            )
        }
    }
}
