/*
 * Implements PageTrackingBehavior by turning page and component events into calls on Tracking.
 * Most methods read context.aemContext and send one or two events only when isComponentInfo holds;
 * for any other AEM context they send nothing. Each event is made by buildEvent from an event name
 * and a builder object carrying the trackable or id, the contexts and an integer. Some methods
 * instead call Tracking extension functions with no AEM check, and a few do both. Nothing is
 * stored between calls, so the methods may run in any order.
 */
package de.ralmetra.app.android.ui.page

import de.ralmetra.app.business.repository.UserProfileRepository
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.tracking.CartModificationEvent
import de.ralmetra.tracking.ComponentClickTrackingLambda
import de.ralmetra.tracking.ComponentEvent
import de.ralmetra.tracking.ComponentIdEvent
import de.ralmetra.tracking.ComponentIdTrackingLambda
import de.ralmetra.tracking.ComponentTrackingLambda
import de.ralmetra.tracking.CouponEventFunction
import de.ralmetra.tracking.CouponQuery
import de.ralmetra.tracking.CouponTrackingEvent
import de.ralmetra.tracking.ProductTrackingEvent
import de.ralmetra.tracking.PromotionTrackingLambda
import de.ralmetra.tracking.RetailMediaPromotionEvent
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.trackAddToCartFromRetailMedia
import de.ralmetra.tracking.trackCartAdd
import de.ralmetra.tracking.trackCouponActivated
import de.ralmetra.tracking.trackItemOpened
import de.ralmetra.tracking.trackItemViewed
import de.ralmetra.tracking.trackPageVisit
import de.ralmetra.tracking.trackProductAdClick
import de.ralmetra.tracking.trackProductAdImpression
import de.ralmetra.tracking.trackWishlistItemAdded
import de.ralmetra.tracking.trackWishlistItemRemoved
import de.ralmetra.tracking.event.RetailMediaEvent
import de.ralmetra.tracking.event.FirebaseEventBuilder
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.tracking.models.isComponentInfo

/**
 * Both dependencies come from the creator; userProfileRepository is read only by
 * trackProductWithStore and trackAddToWishlist, at each call.
 */
class PageFragmentTrackingBehavior(
    val tracking: Tracking,
    val userProfileRepository: UserProfileRepository,
) : PageTrackingBehavior {
    /**
     * Sends nothing for any product, including a null trackable.
     */
    override fun onProductShown(trackable: ProductTrackable?) {
    }

    /**
     * A String id picks this overload and a Long id the one below. For a component context it
     * sends start_promotedViewed and then view_promotion, with ComponentIdTrackingLambda builders
     * that differ only in their final integer (0, then 1).
     */
    override fun trackImpression(id: String, context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotedViewed", ComponentIdTrackingLambda(id, aemContext, context, 0)),
            )
            tracking.track(
                buildEvent("view_promotion", ComponentIdTrackingLambda(id, aemContext, context, 1)),
            )
        }
    }

    /**
     * Sends the same two event names as onPageExited, but with ComponentTrackingLambda builders
     * given 2 and 3.
     */
    override fun onPageLoaded(context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionViewed", ComponentTrackingLambda(aemContext, context, 2)),
            )
            tracking.track(
                buildEvent("view_promotion", ComponentTrackingLambda(aemContext, context, 3)),
            )
        }
    }

    /**
     * Same names and integers as onPageLoaded, but the builder is ComponentClickTrackingLambda,
     * here taking context before aemContext.
     */
    override fun onPageExited(context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionViewed", ComponentClickTrackingLambda(context, aemContext, 2)),
            )
            tracking.track(
                buildEvent("view_promotion", ComponentClickTrackingLambda(context, aemContext, 3)),
            )
        }
    }

    /**
     * Has no AEM check, so trackProductAdClick runs on every call.
     */
    override fun trackProductViewed(product: ProductTrackable) {
        tracking.trackProductAdClick(product)
    }

    /**
     * Sends the opening pair, start_promotionOpened then select_promotion, which
     * onPageBottomReached, onSearchOpened, onSearchClosed, onWishlistToggled and both trackClick
     * overloads also send.
     */
    override fun onPageDisplayed(context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionOpened", ComponentTrackingLambda(context, aemContext, 0)),
            )
            tracking.track(
                buildEvent("select_promotion", ComponentTrackingLambda(context, aemContext, 1)),
            )
        }
    }

    /**
     * Like onPageExited it uses ComponentClickTrackingLambda and the viewed pair, but with
     * integers 0 and 1 and aemContext passed first.
     */
    override fun onPageRetried(context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionViewed", ComponentClickTrackingLambda(aemContext, context, 0)),
            )
            tracking.track(
                buildEvent("view_promotion", ComponentClickTrackingLambda(aemContext, context, 1)),
            )
        }
    }

    override fun trackExpanded(id: String?) {
        // Not tracked
    }

    override fun trackCollapsed(id: String?) {
        // Not tracked
    }

    /**
     * The context argument is unused. The store id is read through safe calls, so a missing
     * profile, store or id sends null instead of failing; a null userProfile.value gives
     * trackWishlistItemRemoved(ean, null).
     */
    override fun trackProductWithStore(product: ProductTrackable, context: TrackingContext) {
        tracking.trackWishlistItemRemoved(product.ean, userProfileRepository.userProfile.value?.store?.id?.value)
    }

    /**
     * Sends one start_couponDeactivated event, and only for a component context.
     */
    override fun trackCouponSeen(coupon: CouponTrackable, context: TrackingContext) {
        if (context.aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_couponDeactivated", CouponEventFunction(coupon, context, 0)),
            )
        }
    }

    /**
     * Unlike the String overload, this sends only start_promotionParticipated, built with
     * ComponentIdEvent and integer 2.
     */
    override fun trackImpression(promotionId: Long, context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionParticipated", ComponentIdEvent(promotionId, aemContext, context, 2)),
            )
        }
    }

    /**
     * The component event is optional but the call below is not, so every activation reaches
     * Tracking; a non-component context yields just that one call.
     */
    override fun trackCouponActivated(coupon: CouponTrackable, context: TrackingContext) {
        if (context.aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_couponActivated", CouponEventFunction(coupon, context, 3)),
            )
        }

        // The tracking receiver makes this the imported Tracking extension, not this override, so
        // there is no recursion.
        tracking.trackCouponActivated(coupon = coupon)
    }

    override fun onTrackingReset() {
        // Not tracked
    }

    /**
     * Sends a retail media AdImpression carrying the token, with no AEM check;
     * onTrackingTokenCleared sends AdClick the same way.
     */
    override fun onTrackingTokenSet(trackingToken: String) {
        tracking.track(
            RetailMediaEvent.AdImpression(trackingToken = trackingToken),
        )
    }

    /**
     * Makes up to four calls in this order: start_addToCart and add_to_cart for a component
     * context, then trackCartAdd always, then the retail media add when the trackable has a token.
     * For a non-component context and a null token only trackCartAdd runs.
     */
    override fun trackAddToCart(trackable: CartModificationTrackable, context: TrackingContext) {
        if (context.aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_addToCart", CartModificationEvent(trackable, context, 0)),
            )
            tracking.track(
                buildEvent("add_to_cart", CartModificationEvent(trackable, context, 1)),
            )
        }

        // The flag is fixed to true for every add from a page.
        tracking.trackCartAdd(trackable, true)

        // let runs only for a non-null trackingToken, passing it with the trackable's ean.
        trackable.trackingToken?.let {
            tracking.trackAddToCartFromRetailMedia(
                trackingToken = it,
                ean = trackable.ean,
            )
        }
    }

    override fun onTrackingTokenCleared(trackingToken: String) {
        tracking.track(
            RetailMediaEvent.AdClick(trackingToken = trackingToken),
        )
    }

    /**
     * The Long overload builds both events with ComponentIdEvent and integers 0 and 1, while the
     * String overload uses ComponentEvent with 1 and 2.
     */
    override fun trackClick(promotionId: Long, context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionOpened", ComponentIdEvent(promotionId, aemContext, context, 0)),
            )
            tracking.track(
                buildEvent("select_promotion", ComponentIdEvent(promotionId, aemContext, context, 1)),
            )
        }
    }

    /**
     * For a component context, componentQualifiedClassName is compared with the fully qualified
     * name of PageComponent.ProductCarousel: a carousel passes "item_list_id" to trackItemOpened
     * and any other component "component_id".
     */
    override fun trackProductListClick(product: ProductTrackable, context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            if ((aemContext as AEMTrackingContext.ComponentInfo).componentQualifiedClassName == PageComponent.ProductCarousel::class.qualifiedName) {
                tracking.trackItemOpened(product, context, "item_list_id")
            } else {
                tracking.trackItemOpened(product, context, "component_id")
            }
        }
    }

    /**
     * The store id is read before the component check, so trackWishlistItemAdded gets it even when
     * both component events are skipped; a missing profile or store gives null.
     */
    override fun trackAddToWishlist(product: ProductTrackable, context: TrackingContext) {
        val storeId = userProfileRepository.userProfile.value?.store?.id

        if (context.aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_shoppingItemAdded", ProductTrackingEvent(product, context, 2)),
            )
            tracking.track(
                buildEvent("add_to_wishlist", ProductTrackingEvent(product, context, 3)),
            )
        }
        tracking.trackWishlistItemAdded(product.ean, storeId?.value)
    }

    /**
     * The as casts type each CouponQuery as the FirebaseEventBuilder receiver function buildEvent
     * expects; at runtime such a cast checks only the erased function type.
     */
    override fun trackParticipation(promotionId: Long, context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotedViewed", CouponQuery(promotionId, aemContext, context, 0) as FirebaseEventBuilder.() -> Unit),
            )
            tracking.track(
                buildEvent("view_promotion", CouponQuery(promotionId, aemContext, context, 1) as FirebaseEventBuilder.() -> Unit),
            )
        }
    }

    /**
     * As in trackCouponRemoved, the unprefixed event goes first: select_promotion, then
     * start_couponOpened.
     */
    override fun trackCouponRedeemed(coupon: CouponTrackable, context: TrackingContext) {
        if (context.aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("select_promotion", CouponEventFunction(coupon, context, 1)),
            )
            tracking.track(
                buildEvent("start_couponOpened", CouponEventFunction(coupon, context, 2)),
            )
        }
    }

    /**
     * Sends the opening pair with integers 6 and 7; each caller here that passes aemContext first
     * to ComponentTrackingLambda uses its own pair.
     */
    override fun onPageBottomReached(context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionOpened", ComponentTrackingLambda(aemContext, context, 6)),
            )
            tracking.track(
                buildEvent("select_promotion", ComponentTrackingLambda(aemContext, context, 7)),
            )
        }
    }

    /**
     * Has no AEM check and sends one map: title and page come from the arguments and referer is
     * one constant for every page, so for title "Offers" and url "/offers" only the first two
     * values vary.
     */
    override fun trackPageVisit(title: String, url: String) {
        tracking.trackPageVisit(
            mapOf(
                "title" to title,
                "page" to url,
                "referer" to "exampleshop://aem/page",
            ),
        )
    }

    override fun trackClick(id: String, context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionOpened", ComponentEvent(id, aemContext, context, 1)),
            )
            tracking.track(
                buildEvent("select_promotion", ComponentEvent(id, aemContext, context, 2)),
            )
        }
    }

    /**
     * Sends view_promotion then start_couponViewed, the only method here using
     * CouponTrackingEvent.
     */
    override fun trackCouponRemoved(coupon: CouponTrackable, context: TrackingContext) {
        if (context.aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("view_promotion", CouponTrackingEvent(coupon, context, 0)),
            )
            tracking.track(
                buildEvent("start_couponViewed", CouponTrackingEvent(coupon, context, 1)),
            )
        }
    }

    /**
     * Reaches trackProductAdImpression on every call; there is no context to check.
     */
    override fun trackProductRemoved(product: ProductTrackable) {
        tracking.trackProductAdImpression(product)
    }

    /**
     * The enabled flag goes into both builders, so the paired events agree on it.
     */
    override fun onFilterToggled(enabled: Boolean, context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionViewed", RetailMediaPromotionEvent(aemContext, enabled, context, 0)),
            )
            tracking.track(
                buildEvent("view_promotion", RetailMediaPromotionEvent(aemContext, enabled, context, 1)),
            )
        }
    }

    /**
     * Sends the opening pair with integers 10 and 11; onSearchClosed sends the same names with 4
     * and 5.
     */
    override fun onSearchOpened(context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionOpened", ComponentTrackingLambda(aemContext, context, 10)),
            )
            tracking.track(
                buildEvent("select_promotion", ComponentTrackingLambda(aemContext, context, 11)),
            )
        }
    }

    override fun onSearchClosed(context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionOpened", ComponentTrackingLambda(aemContext, context, 4)),
            )
            tracking.track(
                buildEvent("select_promotion", ComponentTrackingLambda(aemContext, context, 5)),
            )
        }
    }

    /**
     * Unlike the search methods, a sort change sends the viewed pair, with 8 and 9.
     */
    override fun onSortChanged(context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionViewed", ComponentTrackingLambda(aemContext, context, 8)),
            )
            tracking.track(
                buildEvent("view_promotion", ComponentTrackingLambda(aemContext, context, 9)),
            )
        }
    }

    /**
     * Passes enabled into both builders as onFilterToggled does, but sends the opening pair
     * instead of the viewed one.
     */
    override fun onWishlistToggled(enabled: Boolean, context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            tracking.track(
                buildEvent("start_promotionOpened", PromotionTrackingLambda(aemContext, enabled, context, 0)),
            )
            tracking.track(
                buildEvent("select_promotion", PromotionTrackingLambda(aemContext, enabled, context, 1)),
            )
        }
    }

    /**
     * Same carousel test as trackProductListClick with trackItemViewed instead, so a change to the
     * key choice must be made in both.
     */
    override fun trackProductListView(product: ProductTrackable, context: TrackingContext) {
        val aemContext = context.aemContext
        if (aemContext.isComponentInfo) {
            if ((aemContext as AEMTrackingContext.ComponentInfo).componentQualifiedClassName == PageComponent.ProductCarousel::class.qualifiedName) {
                tracking.trackItemViewed(product, context, "item_list_id")
            } else {
                tracking.trackItemViewed(product, context, "component_id")
            }
        }
    }
}
