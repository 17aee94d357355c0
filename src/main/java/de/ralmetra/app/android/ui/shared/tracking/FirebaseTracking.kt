/*
 * Declares the analytics contract that screens and view models call to record events, screen views
 * and user properties, and to set flags for analytics, crash reporting, personalized ads,
 * marketing consent and notifications. Callers hand over domain or UI models such as products,
 * coupons, banners, cart entries, product details and search context, and the implementing class
 * turns them into events, while observeEvents lets others watch what was logged. The interface
 * fixes no order of calls, and where a parameter is nullable the implementation has to cope with
 * null.
 */
package de.ralmetra.app.android.ui.shared.tracking

import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ralmetra.app.android.business.Promotion
import de.ralmetra.app.android.models.content.BannerTrackable
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.app.android.models.tracking.SearchMethodTrackable
import de.ralmetra.app.android.models.tracking.TrackingSearchContext
import de.ralmetra.app.android.ui.cart.CartUiModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.product.ProductDetailsModel
import de.ralmetra.app.android.ui.shared.deeplink.Deeplink
import kotlinx.coroutines.flow.Flow

interface FirebaseTracking {

    /**
     * Observe firebase events that were logged.
     */
    fun observeEvents(): Flow<FirebaseEvent?>

    fun setAnalyticsEnabled(value: Boolean)

    fun trackUserProperty(propertyName: String, propertyValue: String)

    fun trackExperiment(experimentName: String)

    fun trackVariant(variantType: String, userSatisfaction: String)

    fun trackSignIn()

    fun trackRegistration()

    fun trackSearch(keyword: String)

    fun trackSelectContent(param: String)

    fun trackTutorialSkip()

    /**
     * timeTaken is a Long whose unit the type does not fix, unlike trackSessionDuration and
     * trackElapsedTime, whose parameter names give milliseconds.
     */
    fun trackTimedStep(timeTaken: Long, stepName: String)

    fun trackTimedEvent(timeTaken: Long, eventName: String)

    fun trackDeeplinkOpen(deeplink: Deeplink)

    fun trackMenuOpen()

    fun trackTabChange()

    fun trackSearchOpen()

    fun trackPermissionPrompt()

    fun trackOnboardingStart()

    fun trackStepChanged(stepNumber: Int, stepName: String)

    fun trackCartRefresh()

    fun trackCartEmpty()

    fun trackCartOpen()

    fun trackCartCheckout()

    fun trackCheckoutComplete()

    fun trackCouponCopy(coupon: CouponTrackable)

    fun trackCouponShare(coupon: CouponTrackable)

    /**
     * searchContext is nullable here and in the other product and coupon calls that take it;
     * passing null attaches no search context.
     */
    fun trackCouponFavorite(
        coupon: CouponTrackable,
        searchContext: TrackingSearchContext?,
    )

    fun trackCouponActivate(coupon: CouponTrackable, searchContext: TrackingSearchContext?)

    fun trackCouponOpen(coupon: CouponTrackable, searchContext: TrackingSearchContext?)

    /**
     * Takes CouponDisplayModel rather than CouponTrackable, as do trackCouponDisplay and
     * trackCouponDisplayLoad, so callers pass the display model.
     */
    fun trackCouponRedeem(coupon: CouponDisplayModel)

    fun trackProductClick(product: ProductTrackable)

    fun trackProductShare(product: ProductTrackable, searchContext: TrackingSearchContext?)

    fun trackProductFavorite(
        product: ProductTrackable,
        searchContext: TrackingSearchContext?,
    )

    fun trackProductAddToCart(product: ProductTrackable, searchContext: TrackingSearchContext?)

    fun trackProductImpression(product: ProductTrackable, searchContext: TrackingSearchContext?)

    fun trackProductPurchase(product: ProductTrackable)

    fun trackScreen(screenName: String)

    fun trackSessionStart()

    fun trackSessionDuration(durationMs: Long)

    fun trackElapsedTime(elapsedMs: Long)

    fun trackSearchFailed(keyword: String)

    fun trackSearchFilter(type: String, filter: String)

    /**
     * trackSearchSubmit, trackSearchContext, trackSearchFilterReset and trackSearchResults all
     * require a non-null TrackingSearchContext, unlike the product and coupon calls where it is
     * optional.
     */
    fun trackSearchSubmit(searchContext: TrackingSearchContext)

    fun trackSearchContext(searchContext: TrackingSearchContext)

    fun trackSortApplied(sortApplied: String)

    fun trackFilterApplied(filterApplied: String)

    fun trackSearchFilterReset(searchContext: TrackingSearchContext)

    fun trackSearchResults(searchContext: TrackingSearchContext)

    fun trackLogin()

    fun trackLogout()

    fun trackProductView(product: ProductTrackable)

    fun trackCartOpenFromNav()

    fun trackProductListAdd(product: ProductTrackable, listName: String)

    fun trackProductAddToList(product: ProductTrackable)

    /**
     * Takes a free-text source description next to the position info, while
     * trackShoppingListPosition takes the position info alone.
     */
    fun trackShoppingListProduct(
        sourceDescription: String,
        shoppingListProductTrackingModel: ShoppingList.ProductPositionInfo,
    )

    fun trackShoppingListPosition(positionInfo: ShoppingList.ProductPositionInfo)

    fun trackProductSelect(product: ProductTrackable, searchContext: TrackingSearchContext?)

    /**
     * Items arrive as ready-built strings (EANs) rather than models, as the implementation logs
     * them. The list may be empty.
     */
    fun trackCartSummary(total: Long, currency: String, items: List<String>)

    fun trackCheckoutStart()

    /**
     * The message may be null, so a caller without any text can still report the error.
     */
    fun trackErrorMessage(errorMessage: String?)

    fun setCrashReportingEnabled(value: Boolean)

    fun trackDeepLinkSource(source: String)

    fun trackCouponDisplay(coupon: CouponDisplayModel)

    fun trackSearchMethod(searchMethod: SearchMethodTrackable)

    fun trackAppOpen()
    fun trackAppClose()

    fun trackCouponPosition(coupon: CouponTrackable, position: Int)

    fun trackBannerClick(banner: BannerTrackable)

    fun trackPageView(index: Int, name: String)

    /**
     * The product-details calls through trackProductDetailsView take the whole ProductDetailsModel
     * instead of a ProductTrackable.
     */
    fun trackProductDetailsShare(productDetails: ProductDetailsModel)

    fun trackProductDetailsAddToCart(productDetails: ProductDetailsModel)

    fun trackProductDetailsFavorite(productDetails: ProductDetailsModel)

    fun trackProductDetailsBack(productDetails: ProductDetailsModel)

    fun trackProductDetailsScroll(productDetails: ProductDetailsModel)

    fun trackProductDetailsError(productDetails: ProductDetailsModel)

    fun trackProductDetailsView(productDetails: ProductDetailsModel)

    /**
     * The three cart-entry calls take the cart list's entry model directly,
     * CartUiModel.CartListItem.CartEntryModel.
     */
    fun trackCartEntryUpdate(
        cartEntryModel: CartUiModel.CartListItem.CartEntryModel,
    )

    fun trackCartEntryAdd(
        cartEntryModel: CartUiModel.CartListItem.CartEntryModel,
    )

    fun trackCartEntryRemoved(
        cartEntryModel: CartUiModel.CartListItem.CartEntryModel,
    )

    /**
     * Takes the Android view and the selected MenuItem rather than a model, so it can only be
     * called where both objects are at hand, such as a bottom navigation selection listener.
     */
    fun trackTabSelected(view: BottomNavigationView, item: MenuItem)

    fun trackCouponLoad(coupon: CouponTrackable)

    fun trackCouponSelected(coupon: CouponTrackable, trackingSource: String)

    fun trackCouponUsed(coupon: CouponTrackable)

    fun trackCouponRemoved(coupon: CouponTrackable)

    fun trackCouponImpression(coupon: CouponTrackable)

    fun trackCouponClick(coupon: CouponTrackable)

    fun trackCouponView(coupon: CouponTrackable)

    fun trackCouponFromSearch(coupon: CouponTrackable, trackingSource: String)

    fun trackCouponCategory(coupon: CouponTrackable, category: String)

    fun trackBannerLoad(banner: BannerTrackable)

    fun trackBannerView(banner: BannerTrackable)

    fun trackBannerTap(banner: BannerTrackable, buttonName: String)

    fun trackBannerImpression(banner: BannerTrackable, buttonName: String)

    fun trackBannerDismiss(banner: BannerTrackable)

    /**
     * The indexed banner calls accept only BannerTrackable.Indexed, while the other banner calls
     * take BannerTrackable.
     */
    fun trackIndexedBannerLoad(banner: BannerTrackable.Indexed)

    fun trackIndexedBannerView(banner: BannerTrackable.Indexed)

    fun trackIndexedBannerClick(banner: BannerTrackable.Indexed)

    fun trackIndexedBannerTap(banner: BannerTrackable.Indexed, buttonName: String)

    fun trackBannerHide(banner: BannerTrackable)

    fun trackBannerPosition(banner: BannerTrackable, position: Int)

    /**
     * Boolean setters such as this one, setMarketingConsent, setNotificationsEnabled and
     * setCrashReportingEnabled take the new state directly rather than toggling it.
     */
    fun setPersonalizedAds(enabled: Boolean)

    fun trackCouponDisplayLoad(couponDisplayModel: CouponDisplayModel)

    fun trackCouponBookmark(coupon: CouponTrackable)

    fun trackAccountCreated(accountType: String?)

    /**
     * Takes an already filled Bundle, so the caller builds the event's parameters itself.
     */
    fun trackBundleEvent(bundle: Bundle, eventAction: String)

    /**
     * product may be null, so quantity changes can be reported without a product; quantity is a
     * Long here, while trackQuantityChange takes an Int.
     */
    fun trackProductQuantity(product: ProductTrackable?, quantity: Long)

    fun trackProductQuantityIncrease(product: ProductTrackable?, quantity: Long)

    fun trackProductQuantityDecrease(product: ProductTrackable?, quantity: Long)

    fun trackPushToken()

    fun setMarketingConsent(consentGranted: Boolean)

    fun setNotificationsEnabled(enabled: Boolean)

    fun trackStoreLocatorUsed(storeMethod: String)

    fun trackStoreSelected(storeId: String)

    fun trackLoginMethod(loginMethod: String?)

    fun trackWishlistOpen()

    fun trackWishlistClear()

    fun trackQuantityChange(quantity: Int, restockInterval: Int)

    /**
     * All three values arrive as Strings, so timestamp, names and quantities must be formatted by
     * the caller.
     */
    fun trackPurchaseDetails(purchaseTimestamp: String, productNames: String, quantities: String)

    fun trackFormError(formFieldName: String)

    fun trackLocationPermission()

    fun trackNewsletterSignup()

    fun trackCartClear()

    fun trackCheckout()

    fun trackOrderCompleted()

    fun trackAppUpdate()

    /**
     * eventName and fieldName are nullable, while eventAction must always be given.
     */
    fun trackCustomEvent(eventName: String?, fieldName: String?, eventAction: String)

    fun trackProductVariant(product: ProductTrackable?, variant: String)

    fun trackProductCategoryView(product: ProductTrackable?, category: String)

    fun trackProductReview(product: ProductTrackable?, reviewRating: String?)

    fun trackAppBackground()

    fun trackAppForeground()

    fun trackAppStart()

    fun trackAppResume()

    fun trackScannerOpen()

    fun trackAccountOpen()

    fun trackSettingsOpen()

    fun trackNotificationsOpen()

    /**
     * position is a String here, whereas trackCouponPosition and trackBannerPosition take an Int.
     */
    fun trackPromotionImpression(position: String, promotion: Promotion)

    fun trackProductCreated(product: ProductTrackable?)

    /**
     * Both values are plain Ints; the interface sets no range, so any bounds come from the caller.
     */
    fun trackScrollDepth(scrollDepthPercentage: Int, maxScrollReached: Int)

    fun trackProductLoaded(product: ProductTrackable?)

    /**
     * currentIndex and totalOptions are separate Ints, and nothing here checks that the index lies
     * within the total.
     */
    fun trackPageIndex(currentIndex: Int, totalOptions: Int)

    fun trackErrorWithDetails(errorCode: Int, errorMessage: String, errorDetails: String)

    fun trackAppFirstLaunch()

    /**
     * Each map key carries a list of selected values; the map or any list may be empty, and the
     * search context is required.
     */
    fun trackSearchFilters(selectedFiltersMap: Map<String, List<String>>, searchContext: TrackingSearchContext)

    class Param
}
