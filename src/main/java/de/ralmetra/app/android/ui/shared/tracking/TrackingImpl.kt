/*
 * Fans each app tracking call out to two analytics back ends, a Firebase-side implementation and
 * an Adjust-side implementation, both injected once and held for the object's lifetime. Each
 * override forwards its arguments to the Firebase side. Where it is paired with a fixed
 * AdjustEvent, it then records that event on the Adjust side with no payload. Some calls reach
 * only one side. Members of FirebaseTracking and AdjustTracking that are not overridden here are
 * forwarded automatically through Kotlin class delegation. The class keeps no state of its own and
 * imposes no call order.
 */
package de.ralmetra.app.android.ui.shared.tracking

import javax.inject.Inject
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
import de.ralmetra.app.android.ui.scanandgo.SGDetectionType
import de.ralmetra.app.android.ui.shared.deeplink.Deeplink
import javax.inject.Singleton

/**
 * Singleton scope makes the injector hand every injection point in its component the same
 * instance, and so the same two delegates. Explicit overrides below take precedence over the
 * by-delegation forwarding.
 */
@Singleton
class TrackingImpl @Inject constructor(
    private val firebaseTracking: FirebaseTrackingImpl,
    private val adjustTracking: AdjustTrackingImpl
) : Tracking,
    FirebaseTracking by firebaseTracking,
    AdjustTracking by adjustTracking {

    /**
     * Firebase is called before Adjust here and in every method that uses both. An exception
     * thrown by the Firebase side therefore skips the Adjust event for that call.
     */
    override fun trackCartOpen() {
        firebaseTracking.trackCartOpen()
        // The Adjust side receives only the event constant CouponsSearchTextField, never any cart
        // detail.
        adjustTracking.track(AdjustEvent.CouponsSearchTextField)
    }

    override fun trackNewsletterSignup() {
        firebaseTracking.trackNewsletterSignup()
        // Adjust: kein eigenes Event
    }

    /**
     * Only the Adjust side receives the catalog URL, through its own dedicated method rather than
     * the generic track(AdjustEvent).
     */
    override fun trackCatalogOpened(catalogUrl: String) {
        adjustTracking.trackCatalogOpened(catalogUrl)
        // Firebase: kein eigenes Event
    }

    override fun trackBannerTap(banner: BannerTrackable, landingPageName: String) {
        firebaseTracking.trackBannerTap(banner, landingPageName)
        // Adjust: kein eigenes Event
    }

    /**
     * A null product or a null landing page name is passed to Firebase unchanged.
     * LandingPageProductsShoppingItemAdded is recorded on Adjust in either case.
     */
    override fun trackProductReview(product: ProductTrackable?, landingPageName: String?) {
        firebaseTracking.trackProductReview(product, landingPageName)
        adjustTracking.track(AdjustEvent.LandingPageProductsShoppingItemAdded)
    }

    /**
     * The product and landing page name go only to Firebase. Adjust records
     * LandingPageProductsAddToCart once per call.
     */
    override fun trackProductListAdd(product: ProductTrackable, landingPageName: String) {
        firebaseTracking.trackProductListAdd(product, landingPageName)
        adjustTracking.track(AdjustEvent.LandingPageProductsAddToCart)
    }

    /**
     * The price reaches Firebase only. Adjust records CatalogShoppingItemAdded once per call
     * whatever the price, so a price of 0 and a price of 499 produce the same Adjust event.
     */
    override fun trackProductQuantityIncrease(product: ProductTrackable?, price: Long) {
        firebaseTracking.trackProductQuantityIncrease(product, price)
        adjustTracking.track(AdjustEvent.CatalogShoppingItemAdded)
    }

    /**
     * The product name and position info go only to Firebase. Adjust gets the bare event
     * ShoppingListShoppingItemAdded.
     */
    override fun trackShoppingListProduct(productName: String, productInfo: ShoppingList.ProductPositionInfo) {
        firebaseTracking.trackShoppingListProduct(productName, productInfo)
        adjustTracking.track(AdjustEvent.ShoppingListShoppingItemAdded)
    }

    /**
     * Adjust Event: CatalogCatalogOpened
     */
    override fun trackElapsedTime(elapsedTimeInMillis: Long) {
        // Adjust gets no duration. A call with 1500 sends 1500 to Firebase and one bare event to
        // Adjust.
        firebaseTracking.trackElapsedTime(elapsedTimeInMillis)
        adjustTracking.track(AdjustEvent.CatalogCatalogOpened)
    }

    /**
     * The Adjust event does not depend on quantityDifference. A difference of 3 and a difference
     * of -1 each record CatalogAddToCart exactly once.
     */
    override fun trackProductQuantity(product: ProductTrackable?, quantityDifference: Long) {
        firebaseTracking.trackProductQuantity(product, quantityDifference)
        adjustTracking.track(AdjustEvent.CatalogAddToCart)
    }

    /**
     * Adjust Event: CartToCheckout
     */
    override fun trackCartCheckout() {
        firebaseTracking.trackCartCheckout()
        adjustTracking.track(AdjustEvent.CartToCheckout)
    }

    /**
     * Value, currency and items go to Firebase only. The Adjust event CatalogProductOpened carries
     * none of them, so it fires even for an empty items list or a value of 0.
     */
    override fun trackCartSummary(value: Long, currency: String, items: List<String>) {
        firebaseTracking.trackCartSummary(value, currency, items)
        adjustTracking.track(AdjustEvent.CatalogProductOpened)
    }

    override fun trackOnboardingStart() {
        firebaseTracking.trackOnboardingStart()
        // Adjust: kein eigenes Event
    }

    /**
     * Firebase only. This method records nothing on Adjust.
     */
    override fun trackAppFirstLaunch() {
        firebaseTracking.trackAppFirstLaunch()
    }

    override fun trackCheckoutStart() {
        firebaseTracking.trackCheckoutStart()
    }

    override fun trackCouponRedeem(coupon: CouponDisplayModel) {
        firebaseTracking.trackCouponRedeem(coupon)
        // Adjust: kein eigenes Event
    }

    /**
     * A null message is passed on unchanged; this method adds no check of its own.
     */
    override fun trackErrorMessage(message: String?) {
        firebaseTracking.trackErrorMessage(message)
        // Adjust: kein eigenes Event
    }

    override fun trackCartEntryUpdate(cartEntry: CartUiModel.CartListItem.CartEntryModel) {
        firebaseTracking.trackCartEntryUpdate(cartEntry)
        // Adjust: kein eigenes Event
    }

    /**
     * Firebase only. Adding a cart entry records no Adjust event here.
     */
    override fun trackCartEntryAdd(cartEntry: CartUiModel.CartListItem.CartEntryModel) {
        firebaseTracking.trackCartEntryAdd(cartEntry)
    }

    override fun trackPermissionPrompt() {
        firebaseTracking.trackPermissionPrompt()
        // Adjust: kein eigenes Event
    }

    /**
     * Adjust Event: CdsProductsShoppingItemAdded
     */
    override fun trackProductClick(product: ProductTrackable) {
        // Only the product reaches Firebase. The Adjust side gets a constant event with no product
        // data.
        firebaseTracking.trackProductClick(product)
        adjustTracking.track(AdjustEvent.CdsProductsShoppingItemAdded)
    }

    override fun trackLogout() {
        firebaseTracking.trackLogout()
        // Adjust: kein eigenes Event
    }

    override fun trackPageView(position: Int, tab: String) {
        firebaseTracking.trackPageView(position, tab)
        // Adjust: kein eigenes Event
    }

    override fun trackCartOpenFromNav() {
        firebaseTracking.trackCartOpenFromNav()
        // Adjust: kein eigenes Event
    }

    override fun trackProductCategoryView(product: ProductTrackable?, category: String) {
        firebaseTracking.trackProductCategoryView(product, category)
        // Adjust: kein eigenes Event
    }

    /**
     * This is an explicit pass-through of the generic Adjust call, so holders of this object can
     * fire any AdjustEvent directly. Nothing is sent to Firebase.
     */
    override fun track(event: AdjustEvent) {
        adjustTracking.track(event)
    }

    /**
     * The search context may be null and is forwarded as it is. No Adjust event is recorded on
     * this path.
     */
    override fun trackProductAddToCart(product: ProductTrackable, searchContext: TrackingSearchContext?) {
        firebaseTracking.trackProductAddToCart(product, searchContext)
    }

    /**
     * Adjust Event: PdsProductsAddToCart
     */
    override fun trackProductDetailsAddToCart(product: ProductDetailsModel) {
        firebaseTracking.trackProductDetailsAddToCart(product)
        adjustTracking.track(AdjustEvent.PdsProductsAddToCart)
    }

    /**
     * The favorite action is paired with the Adjust event PdsOpened. Changing that pairing changes
     * what Adjust counts.
     */
    override fun trackProductDetailsFavorite(product: ProductDetailsModel) {
        firebaseTracking.trackProductDetailsFavorite(product)
        adjustTracking.track(AdjustEvent.PdsOpened)
    }

    /**
     * Share is paired with the Adjust event PdsShoppingItemAdded. As with the other product-detail
     * calls, only Firebase receives the model.
     */
    override fun trackProductDetailsShare(productTrackable: ProductDetailsModel) {
        firebaseTracking.trackProductDetailsShare(productTrackable)
        adjustTracking.track(AdjustEvent.PdsShoppingItemAdded)
    }

    override fun trackWishlistOpen() {
        firebaseTracking.trackWishlistOpen()
    }

    override fun trackCartRefresh() {
        firebaseTracking.trackCartRefresh()
    }

    override fun trackCartEmpty() {
        firebaseTracking.trackCartEmpty()
    }

    /**
     * The coupon and the nullable search context go only to Firebase.
     */
    override fun trackCouponFavorite(coupon: CouponTrackable, searchContext: TrackingSearchContext?) {
        firebaseTracking.trackCouponFavorite(coupon, searchContext)
        // Adjust: kein eigenes Event
    }

    override fun trackPromotionImpression(ean: String, promotion: Promotion) {
        firebaseTracking.trackPromotionImpression(ean, promotion)
        // Adjust: kein eigenes Event
    }

    override fun trackProductDetailsError(product: ProductDetailsModel) {
        firebaseTracking.trackProductDetailsError(product)
        // Adjust: kein eigenes Event
    }

    /**
     * Both values are plain Ints passed straight through. No range check is made here, so a count
     * of 0 or a negative count reaches Firebase unchanged.
     */
    override fun trackQuantityChange(cartEntryEan: Int, newProductCount: Int) {
        firebaseTracking.trackQuantityChange(cartEntryEan, newProductCount)
        // Adjust: kein eigenes Event
    }

    override fun trackCouponDisplay(coupon: CouponDisplayModel) {
        firebaseTracking.trackCouponDisplay(coupon)
    }

    override fun trackLoginMethod(language: String?) {
        firebaseTracking.trackLoginMethod(language)
        // Adjust: kein eigenes Event
    }

    /**
     * The flag is forwarded to the Firebase side only. This method does not pass it to the Adjust
     * delegate.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) {
        firebaseTracking.setAnalyticsEnabled(enabled)
        // Adjust: kein eigenes Event
    }

    /**
     * Adjust Event: MoreSettingsNewsletterMR
     */
    override fun setMarketingConsent(consent: Boolean) {
        // The same Adjust event fires for true and for false. Adjust cannot tell a grant from a
        // withdrawal; only Firebase receives the flag.
        firebaseTracking.setMarketingConsent(consent)
        adjustTracking.track(AdjustEvent.MoreSettingsNewsletterMR)
    }

    /**
     * Adjust Event: MoreSettingsNewsletterBB
     */
    override fun setCrashReportingEnabled(consent: Boolean) {
        // As with marketing consent, MoreSettingsNewsletterBB is recorded for both true and false.
        // Only the Firebase side gets the actual value.
        firebaseTracking.setCrashReportingEnabled(consent)
        adjustTracking.track(AdjustEvent.MoreSettingsNewsletterBB)
    }

    override fun trackAccountCreated(accountType: String?) {
        firebaseTracking.trackAccountCreated(accountType)
    }

    /**
     * Adjust Event: CouponsCouponOpened
     */
    override fun trackCouponView(coupon: CouponTrackable) {
        // The coupon goes only to Firebase. The Adjust event is constant per call.
        firebaseTracking.trackCouponView(coupon)
        adjustTracking.track(AdjustEvent.CouponsCouponOpened)
    }

    override fun trackCartClear() {
        firebaseTracking.trackCartClear()
    }

    /**
     * SearchShoppingItemAdded is recorded even when searchContext is null. The context itself goes
     * to Firebase only.
     */
    override fun trackProductFavorite(product: ProductTrackable, searchContext: TrackingSearchContext?) {
        firebaseTracking.trackProductFavorite(product, searchContext)
        adjustTracking.track(AdjustEvent.SearchShoppingItemAdded)
    }

    /**
     * The personalization flag is forwarded to Firebase only.
     */
    override fun setPersonalizedAds(enablePersonalizedAds: Boolean) {
        firebaseTracking.setPersonalizedAds(enablePersonalizedAds)
        // Adjust: kein eigenes Event
    }

    override fun trackSearchMethod(method: SearchMethodTrackable) {
        firebaseTracking.trackSearchMethod(method)
        // Adjust: kein eigenes Event
    }

    /**
     * Adjust Event: StartContentBannerOpened
     */
    override fun trackBannerPosition(banner: BannerTrackable, position: Int) {
        // The position goes only to Firebase. Banners at position 0 and position 5 yield an
        // identical Adjust event.
        firebaseTracking.trackBannerPosition(banner, position)
        adjustTracking.track(AdjustEvent.StartContentBannerOpened)
    }

    override fun trackSearchFilterReset(searchContext: TrackingSearchContext) {
        firebaseTracking.trackSearchFilterReset(searchContext)
    }

    /**
     * The filter map, possibly empty, and the context are forwarded unchanged. No Adjust event is
     * recorded.
     */
    override fun trackSearchFilters(filters: Map<String, List<String>>, searchContext: TrackingSearchContext) {
        firebaseTracking.trackSearchFilters(filters, searchContext)
    }

    /**
     * Adjust Event: StartSaCampaignParticipate
     */
    override fun trackFilterApplied(campaignId: String) {
        // The campaign id goes only to Firebase. Two different campaigns produce the same Adjust
        // event.
        firebaseTracking.trackFilterApplied(campaignId)
        adjustTracking.track(AdjustEvent.StartSaCampaignParticipate)
    }

    /**
     * Adjust Event: StartWagCampaignParticipate
     */
    override fun trackSelectContent(campaignId: String) {
        // As with trackFilterApplied, the id is not sent to Adjust, so Adjust counts
        // participations without telling campaigns apart.
        firebaseTracking.trackSelectContent(campaignId)
        adjustTracking.track(AdjustEvent.StartWagCampaignParticipate)
    }

    /**
     * Adjust only, through its dedicated method. No Firebase call is made.
     */
    override fun trackScanGoCompleted() {
        adjustTracking.trackScanGoCompleted()
        // Firebase: kein Event
    }

    /**
     * The key and value are forwarded without any validation in this class.
     */
    override fun trackUserProperty(propertyKey: String, propertyValue: String) {
        firebaseTracking.trackUserProperty(propertyKey, propertyValue)
        // Adjust: kein Event
    }

    /**
     * Adjust only. No arguments are involved and Firebase is not called.
     */
    override fun trackDorriLiaCampaignActivated() {
        adjustTracking.trackDorriLiaCampaignActivated()
    }

    override fun trackStoreSelected(referrerUrl: String) {
        firebaseTracking.trackStoreSelected(referrerUrl)
    }

    override fun trackSearchSubmit(searchContext: TrackingSearchContext) {
        firebaseTracking.trackSearchSubmit(searchContext)
    }

    override fun trackSearchOpen() {
        firebaseTracking.trackSearchOpen()
    }

    override fun trackSearchFailed(keyword: String) {
        firebaseTracking.trackSearchFailed(keyword)
    }

    override fun trackSearch(keywords: String) {
        firebaseTracking.trackSearch(keywords)
    }

    override fun trackFormError(errorCode: String) {
        firebaseTracking.trackFormError(errorCode)
        // Adjust: kein eigenes Event
    }

    /**
     * The detection type reaches only the Adjust side.
     */
    override fun trackScanGoSessionStarted(type: SGDetectionType) {
        adjustTracking.trackScanGoSessionStarted(type)
    }

    override fun trackProductVariant(product: ProductTrackable?, variant: String) {
        firebaseTracking.trackProductVariant(product, variant)
        // Adjust: kein eigenes Event
    }

    override fun trackAppResume() {
        firebaseTracking.trackAppResume()
    }

    override fun trackAppClose() {
        firebaseTracking.trackAppClose()
        // Adjust: kein eigenes Event
    }

    override fun trackAppForeground() {
        firebaseTracking.trackAppForeground()
        // Adjust: kein eigenes Event
    }

    override fun trackStepChanged(position: Int, action: String) {
        firebaseTracking.trackStepChanged(position, action)
        // Adjust: kein eigenes Event
    }

    override fun trackSortApplied(sort: String) {
        firebaseTracking.trackSortApplied(sort)
    }

    override fun trackProductShare(product: ProductTrackable, searchContext: TrackingSearchContext?) {
        firebaseTracking.trackProductShare(product, searchContext)
        // Adjust: kein eigenes Event
    }

    override fun trackProductView(product: ProductTrackable) {
        firebaseTracking.trackProductView(product)
        // Adjust: kein eigenes Event
    }

    override fun trackCouponShare(coupon: CouponTrackable) {
        firebaseTracking.trackCouponShare(coupon)
        // Adjust: kein eigenes Event
    }

    override fun trackAppStart() {
        firebaseTracking.trackAppStart()
        // Adjust: kein eigenes Event
    }

    override fun trackCouponCopy(coupon: CouponTrackable) {
        firebaseTracking.trackCouponCopy(coupon)
        // Adjust: kein eigenes Event
    }

    override fun trackProductSelect(product: ProductTrackable, searchContext: TrackingSearchContext?) {
        firebaseTracking.trackProductSelect(product, searchContext)
        // Adjust: kein eigenes Event
    }

    override fun trackCheckoutComplete() {
        firebaseTracking.trackCheckoutComplete()
    }

    override fun trackDeepLinkSource(source: String) {
        firebaseTracking.trackDeepLinkSource(source)
    }

    override fun trackSignIn() {
        firebaseTracking.trackSignIn()
    }

    /**
     * Coupon usage is paired with CouponsCouponActivated on Adjust after the Firebase call.
     */
    override fun trackCouponUsed(coupon: CouponTrackable) {
        firebaseTracking.trackCouponUsed(coupon)
        adjustTracking.track(AdjustEvent.CouponsCouponActivated)
    }

    override fun trackScreen(screenName: String) {
        firebaseTracking.trackScreen(screenName)
        // Adjust: kein eigenes Event
    }

    override fun trackSearchContext(searchContext: TrackingSearchContext) {
        firebaseTracking.trackSearchContext(searchContext)
        // Adjust: kein eigenes Event
    }

    /**
     * The session length reaches Firebase only. Adjust records StartPromotionsCatalogOpened once
     * per call, whatever the duration.
     */
    override fun trackSessionDuration(durationMilliseconds: Long) {
        firebaseTracking.trackSessionDuration(durationMilliseconds)
        adjustTracking.track(AdjustEvent.StartPromotionsCatalogOpened)
    }

    override fun trackLogin() {
        firebaseTracking.trackLogin()
        // Adjust: kein eigenes Event
    }

    /**
     * The resource id, description and exception text are passed through as given. No Adjust event
     * is recorded.
     */
    override fun trackErrorWithDetails(stringResourceId: Int, description: String, exception: String) {
        firebaseTracking.trackErrorWithDetails(stringResourceId, description, exception)
        // Adjust: kein eigenes Event
    }

    /**
     * The campaign id goes to Firebase. Adjust records StartSaCampaignOpened without the id.
     */
    override fun trackStoreLocatorUsed(campaignId: String) {
        firebaseTracking.trackStoreLocatorUsed(campaignId)
        adjustTracking.track(AdjustEvent.StartSaCampaignOpened)
    }

    /**
     * Adjust only, through its dedicated method.
     */
    override fun trackCampaignActivated() {
        adjustTracking.trackCampaignActivated()
    }

    override fun trackBannerDismiss(banner: BannerTrackable) {
        firebaseTracking.trackBannerDismiss(banner)
        // Adjust: kein eigenes Event
    }

    override fun trackCouponSelected(coupon: CouponTrackable, landingPageName: String) {
        firebaseTracking.trackCouponSelected(coupon, landingPageName)
        // Adjust: kein eigenes Event
    }

    override fun trackCouponImpression(coupon: CouponTrackable) {
        firebaseTracking.trackCouponImpression(coupon)
        // Adjust: kein eigenes Event
    }

    override fun trackCheckout() {
        firebaseTracking.trackCheckout()
    }

    override fun trackSearchResults(searchContext: TrackingSearchContext) {
        firebaseTracking.trackSearchResults(searchContext)
    }

    override fun trackTabChange() {
        firebaseTracking.trackTabChange()
        // Adjust: kein eigenes Event
    }

    override fun trackCouponOpen(coupon: CouponTrackable, searchContext: TrackingSearchContext?) {
        firebaseTracking.trackCouponOpen(coupon, searchContext)
        // Adjust: kein eigenes Event
    }

    override fun trackCouponCategory(coupon: CouponTrackable, category: String) {
        firebaseTracking.trackCouponCategory(coupon, category)
        // Adjust: kein eigenes Event
    }

    /**
     * Adding to a list is paired with the Adjust event CdsProductsAddToCart. Only Firebase gets
     * the product.
     */
    override fun trackProductAddToList(product: ProductTrackable) {
        firebaseTracking.trackProductAddToList(product)
        adjustTracking.track(AdjustEvent.CdsProductsAddToCart)
    }

    /**
     * The view and the menu item are handed to the Firebase side unread. This method does not
     * inspect the selection.
     */
    override fun trackTabSelected(view: BottomNavigationView, item: MenuItem) {
        firebaseTracking.trackTabSelected(view, item)
    }

    override fun trackSessionStart() {
        firebaseTracking.trackSessionStart()
    }

    override fun trackExperiment(name: String) {
        firebaseTracking.trackExperiment(name)
    }

    override fun trackOrderCompleted() {
        firebaseTracking.trackOrderCompleted()
    }

    /**
     * The deeplink object goes only to Firebase.
     */
    override fun trackDeeplinkOpen(deepLink: Deeplink) {
        firebaseTracking.trackDeeplinkOpen(deepLink)
    }

    /**
     * Adjust only. No Firebase counterpart is called.
     */
    override fun trackCollectionCampaignActivated() {
        adjustTracking.trackCollectionCampaignActivated()
    }
}
