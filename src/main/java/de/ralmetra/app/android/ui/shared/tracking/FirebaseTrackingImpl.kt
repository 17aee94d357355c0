/*
 * Turns the app's tracking calls into named analytics events carrying a parameter Bundle, and
 * publishes them as FirebaseEvent values on a shared flow that subscribers read through
 * observeEvents(). Most track and set methods pair a fixed event name with an optional builder
 * lambda. logEvent() runs that lambda on a fresh FirebaseTrackingParamBuilder and passes the
 * resulting bundle to trackBundleEvent(), which drops empty names and emits on the world's
 * coroutine scope. The flow keeps no replay, so only collectors that are already active see an
 * event. No Firebase call is made here; sending the events on is left to whoever collects the
 * flow.
 */
package de.ralmetra.app.android.ui.shared.tracking

import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.android.R
import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import de.ralmetra.app.android.business.Promotion
import de.ralmetra.app.android.models.content.BannerTrackable
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.app.android.models.tracking.SearchMethodTrackable
import de.ralmetra.app.android.models.tracking.TrackingSearchContext
import de.ralmetra.app.android.ui.cart.CartUiModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.product.ProductDetailsModel
import de.ralmetra.app.android.ui.shared.deeplink.Deeplink
import de.ralmetra.app.android.ui.system.World
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies both dependencies. world provides the scope that every emission runs on. context
 * is the application context, and in this class it is used only as the receiver of runCatching in
 * trackBundleEvent(); tab titles read the view's own context instead.
 */
class FirebaseTrackingImpl @Inject constructor(

    private val world: World,

    @ApplicationContext internal val context: Context?,

) : FirebaseTracking {

    /**
     * Created with default settings, so there is no replay and no extra buffer, and emit() waits
     * until each active collector has taken the value. Because the field is internal, code in the
     * same module can also emit into it directly.
     */
    internal val mutableEvents = MutableSharedFlow<FirebaseEvent?>()

    /**
     * Read-only view of mutableEvents. Collectors receive this type, which offers no emit().
     */
    private val events: SharedFlow<FirebaseEvent?> = mutableEvents

    /**
     * A collector sees only events emitted after it starts collecting; anything emitted while
     * nothing collects is discarded.
     */
    override fun observeEvents(): Flow<FirebaseEvent?> = events

    /**
     * Logs the [bundle] under the event [name] on the world's IO scope; empty names are ignored.
     */
    override fun trackBundleEvent(bundle: Bundle, name: String) {
        // An empty name returns without launching anything, so no event with a blank name reaches
        // collectors and the bundle is never looked at.
        if (name.isNotEmpty()) {
            // Emission runs asynchronously on the world's IO scope. trackBundleEvent() returns before the event
            // is delivered, and events from separate calls are not guaranteed to arrive in call
            // order. With no buffer, emit suspends until every current subscriber has taken the
            // event, which is why it is kept off the caller's thread.
            world.scope.launch {
                // runCatching is called with the nullable context as its receiver, which works
                // even when context is null. Any exception from emit() is caught into a Result
                // that is then ignored, so a failed emission does not reach the scope's exception
                // handling.
                context.runCatching {
                    mutableEvents.emit(FirebaseEvent(name, bundle))
                }
            }
        }
    }

    /** Builds the event parameters with [setupParams], if given, and logs them under [name]. */
    fun logEvent(
        name: String,
        setupParams: (FirebaseTrackingParamBuilder.() -> Unit)?,
    ) {
        // A new builder is made for each call, so parameters from one event never carry over into
        // another.
        val paramBuilder = FirebaseTrackingParamBuilder()
        // When setupParams is null, as for the parameterless events below, no setup step runs and
        // the bundle holds only what a new builder starts with.
        setupParams?.invoke(paramBuilder)
        // Hands the builder's bundle on; the empty-name check and the asynchronous emission both
        // happen in trackBundleEvent().
        trackBundleEvent(paramBuilder.bundle, name)
    }

    /**
     * Shared path for events about a single product. The product's parameters are added first,
     * then additionalParams, which by default adds nothing.
     */
    private fun logProduct(
        eventName: String,
        product: ProductTrackable?,
        additionalParams: FirebaseTrackingParamBuilder.() -> Unit = {},
    ) {
        logEvent(eventName) {
            // This one-argument call cannot match the private two-argument logProduct, because a
            // product is not a String. It therefore resolves within the builder scope and does not
            // recurse.
            logProduct(product)
            // Runs after the product parameters, so extras such as a catalog id are applied last.
            additionalParams()
        }
    }

    /**
     * Coupon events go through here. The caller chooses the event name, and the builder scope
     * turns the coupon into parameters.
     */
    fun logCoupon(coupon: CouponTrackable, name: String) {
        logEvent(name) { LogCoupon(coupon) }
    }

    /**
     * Product event that also carries the search context. A null context is passed to the builder
     * function unchanged.
     */
    private fun logProductForSearch(
        eventName: String,
        product: ProductTrackable,
        trackingSearchContext: TrackingSearchContext?,
    ) {
        logEvent(eventName) { LogProductForSearch(product, trackingSearchContext) }
    }

    /**
     * Coupon counterpart of logProductForSearch(); the nullable search context is likewise passed
     * through as is.
     */
    private fun logCouponForSearch(
        eventName: String,
        coupon: CouponTrackable,
        trackingSearchContext: TrackingSearchContext?,
    ) {
        logEvent(eventName) { LogCouponForSearch(coupon, trackingSearchContext) }
    }

    /**
     * For search events, only the search context becomes parameters.
     */
    private fun logSearch(eventName: String, trackingSearchContext: TrackingSearchContext) {
        logEvent(eventName) { LogSearch(trackingSearchContext) }
    }

    /**
     * Campaign events carry just the campaign id.
     */
    private fun logCampaign(eventName: String, campaignId: String) {
        logEvent(eventName) { LogCampaign(campaignId) }
    }

    /**
     * Logs the catalog-opened event with the catalog id as its only input. Throughout this class,
     * collectors receive the event string, not the method name.
     */
    override fun trackElapsedTime(catalogId: Long) {
        logEvent("catalog_catalogOpened") { LogCatalogIdOpened(catalogId) }
    }

    /**
     * The nullable search context is forwarded unchanged to the builder function.
     */
    override fun trackProductAddToCart(product: ProductTrackable, trackingSearchContext: TrackingSearchContext?) {
        logProductForSearch("search_addToCart", product, trackingSearchContext)
    }

    /**
     * Cart entry models are passed where a ProductTrackable is expected, so that class must
     * implement ProductTrackable.
     */
    override fun trackCartEntryRemoved(entry: CartUiModel.CartListItem.CartEntryModel) {
        logProduct("cart_itemDeleted", entry)
    }

    override fun trackBannerClick(banner: BannerTrackable) {
        logEvent("shopping_bannerOpened") { LogShoppingBannerOpened(banner) }
    }

    override fun trackProductDetailsScroll(product: ProductDetailsModel) {
        logProduct("pds_quantityIncreased", product)
    }

    /**
     * The enabled flag becomes the parameter, so turning the setting off logs the same event name
     * with false.
     */
    override fun setNotificationsEnabled(enabled: Boolean) {
        logEvent("more_settingsPushActivated") { LogMoreSettingsPushActivated(enabled) }
    }

    /**
     * The builder function takes ean before position, the reverse of this method's parameter
     * order.
     */
    override fun trackPageView(position: Int, ean: String) {
        logEvent("pds_gallery_imageOpened") { LogPdsGalleryImageOpened(ean, position) }
    }

    override fun trackCouponUsed(coupon: CouponTrackable) {
        logCoupon(coupon, "coupons_couponActivated")
    }

    /**
     * Parameterless event. The setup lambda is null, so no parameters are added.
     */
    override fun trackMenuOpen() {
        logEvent("start_promotions_showAll", null)
    }

    override fun setPersonalizedAds(enabled: Boolean) {
        logEvent("more_settingsUserdataPM") { LogMoreSettingsUserDataPerformanceMarketing(enabled) }
    }

    override fun trackProductSelect(product: ProductTrackable, trackingSearchContext: TrackingSearchContext?) {
        logProductForSearch("search_productOpened", product, trackingSearchContext)
    }

    /**
     * A CouponDisplayModel is accepted where logCoupon() expects a CouponTrackable, so it must
     * implement that type.
     */
    override fun trackCouponRedeem(coupon: CouponDisplayModel) {
        logCoupon(coupon, "cds_couponDeactivated")
    }

    override fun trackSearchSubmit(trackingSearchContext: TrackingSearchContext) {
        logSearch("search_productsTabChange", trackingSearchContext)
    }

    override fun trackBannerTap(banner: BannerTrackable, landingPageName: String) {
        logEvent("lp_bannerOpened") { LogLandingPageBannerOpened(banner, landingPageName) }
    }

    override fun trackWishlistOpen() {
        logEvent("start_shoppingListOpened", null)
    }

    /**
     * The campaign id is passed as given; an empty id is not filtered out here.
     */
    override fun trackSelectContent(campaignId: String) {
        logCampaign("start_wag_campaignParticipate", campaignId)
    }

    override fun trackOnboardingStart() {
        logEvent("onboarding_accepted", null)
    }

    override fun trackProductListAdd(product: ProductTrackable, landingPageName: String) {
        logEvent("lp_products_addToCart") { LogLandingPageProductsAddToCart(product, landingPageName) }
    }

    override fun trackProductImpression(product: ProductTrackable, trackingSearchContext: TrackingSearchContext?) {
        logProductForSearch("search_couponLabel_productOpened", product, trackingSearchContext)
    }

    override fun trackTutorialSkip() {
        logEvent("start_sa_showAll", null)
    }

    /**
     * Both indices go to the builder. For example, a swipe from index 2 to index 3 logs one event
     * carrying 2 and 3.
     */
    override fun trackQuantityChange(from: Int, to: Int) {
        logEvent("start_wag_swiped") { LogStartWagSwiped(from, to) }
    }

    override fun trackWishlistClear() {
        logEvent("shoppingList_shoppingListCleared", null)
    }

    override fun trackFormError(textTitle: String) {
        logEvent("pds_accordionClosed") { LogPdsAccordionClosed(textTitle) }
    }

    /**
     * The ean may be null and is passed to the builder unchanged.
     */
    override fun trackErrorMessage(ean: String?) {
        logEvent("pds_share_buttonClicked") { LogPdsShareButtonClicked(ean) }
    }

    override fun trackProductDetailsAddToCart(product: ProductDetailsModel) {
        logProduct("pds_productAddToCart", product)
    }

    /**
     * The product may be null. The catalog id is added through additionalParams, after the
     * product's parameters.
     */
    override fun trackProductQuantityIncrease(product: ProductTrackable?, catalogId: Long) {
        logProduct("catalog_shoppingItemAdded", product) { LogCatalogShoppingItemAdded(catalogId) }
    }

    override fun trackCartRefresh() {
        logEvent("start_cartOpened", null)
    }

    override fun trackProductQuantityDecrease(product: ProductTrackable?, catalogId: Long) {
        logProduct("catalog_shoppingItemRemoved", product) { LogCatalogShoppingItemRemoved(catalogId) }
    }

    override fun trackCartOpen() {
        logEvent("coupons_search_textField", null)
    }

    override fun trackBannerImpression(banner: BannerTrackable, landingPageName: String) {
        logEvent("lp_bannerClosed") { LogLandingPageBannerClosed(banner, landingPageName) }
    }

    override fun trackCouponDisplay(coupon: CouponDisplayModel) {
        logCoupon(coupon, "cds_opened")
    }

    override fun trackDeeplinkOpen(deeplink: Deeplink) {
        logEvent("referrer") { LogReferrer(deeplink) }
    }

    override fun trackCartEmpty() {
        logEvent("shoppingList_fv_changeButtonClicked", null)
    }

    override fun trackTabChange() {
        logEvent("coupons_filterOpened", null)
    }

    /**
     * The view's currently selected item becomes the source screen and the tapped item becomes the
     * target. This must therefore run before the view changes its selection; otherwise both titles
     * would be the same.
     */
    override fun trackTabSelected(view: BottomNavigationView, item: MenuItem) {
        // If either id maps to no known tab, getTabTitle() returns null and the method returns
        // without logging anything.
        val fromScreen = view.getTabTitle(view.selectedItemId) ?: return
        val toScreen = view.getTabTitle(item.itemId) ?: return
        // Uses trackPurchaseDetails() with a fixed name. A move from the start tab to the coupons
        // tab logs tabbar_tabChanged with both titles, and because the titles come from string
        // resources they follow the app's current locale.
        trackPurchaseDetails(
            eventName = "tabbar_tabChanged",
            fromScreenName = fromScreen,
            toScreenName = toScreen,
        )
    }

    override fun trackProductCreated(product: ProductTrackable?) {
        logProduct("cds_products_shoppingItemRemoved", product)
    }

    override fun trackAppBackground() {
        logEvent("more_instagramOpened", null)
    }

    /**
     * Both the product and the landing page name may be null and are passed through unchanged.
     */
    override fun trackProductReview(product: ProductTrackable?, landingPageName: String?) {
        logEvent("lp_products_shoppingItemAdded") {
            LogLandingPageProductsShoppingItemAdded(product, landingPageName)
        }
    }

    override fun trackCouponShare(coupon: CouponTrackable) {
        logCoupon(coupon, "pds_couponDeactivated")
    }

    override fun trackProductVariant(product: ProductTrackable?, landingPageName: String) {
        logEvent("lp_products_shoppingItemRemoved") {
            LogLandingPageProductsShoppingItemRemoved(product, landingPageName)
        }
    }

    override fun trackProductDetailsBack(productTrackable: ProductDetailsModel) {
        logProduct("pds_shoppingItemRemoved", productTrackable)
    }

    /**
     * The campaign id is the event's only data.
     */
    override fun trackFilterApplied(campaignId: String) {
        logCampaign("start_sa_campaignParticipate", campaignId)
    }

    /**
     * The voucher code is passed on as typed; an empty code still produces the event.
     */
    override fun trackDeepLinkSource(voucherCode: String) {
        logEvent("cart_couponTypein") { LogCartVoucherSubmitted(voucherCode) }
    }

    override fun trackStoreSelected(ean: String) {
        logEvent("catalog_productSelected") { LogCatalogProductSelected(ean) }
    }

    override fun trackLocationPermission() {
        logEvent("pds_fv_findButtonClicked", null)
    }

    override fun trackPromotionImpression(ean: String, promotion: Promotion) {
        if (promotion == null) {
            logEvent("shoppingList_shoppingItemScannedNA") { LogShoppingListShoppingItemScanned(ean) }
        } else {
            logEvent("shoppingList_shoppingItemScanned") { LogShoppingListShoppingItemScanned(ean, promotion) }
        }
    }

    override fun trackStoreLocatorUsed(campaignId: String) {
        logCampaign("start_sa_campaignOpened", campaignId)
    }

    override fun trackProductAddToList(product: ProductTrackable) {
        logProduct("cds_products_addToCart", product)
    }

    override fun trackCartCheckout() {
        logEvent("cart_toCheckout", null)
    }

    override fun trackCheckout() {
        logEvent("shoppingList_fv_findButtonClicked", null)
    }

    override fun trackNotificationsOpen() {
        logEvent("more_settingsUserdata", null)
    }

    override fun trackSearchFilter(landingPageName: String, accordionPanelTitle: String) {
        logEvent("lp_accordionExpanded") { LogLandingPageAccordionExpanded(landingPageName, accordionPanelTitle) }
    }

    override fun trackUserProperty(landingPageName: String, accordionPanelTitle: String) {
        logEvent("lp_accordionClosed") { LogLandingPageAccordionClosed(landingPageName, accordionPanelTitle) }
    }

    override fun trackProductDetailsError(product: ProductDetailsModel) {
        logProduct("pds_quantityDecreased", product)
    }

    override fun trackCouponImpression(coupon: CouponTrackable) {
        logCoupon(coupon, "start_coupons_couponActivated")
    }

    override fun trackAppClose() {
        logEvent("more_youtubeOpened", null)
    }

    override fun setMarketingConsent(enabled: Boolean) {
        logEvent("more_settingsNewsletterMR") { LogMoreSettingsNewsletterMeinRalmetra(enabled) }
    }

    override fun trackCouponFromSearch(coupon: CouponTrackable, landingPageName: String) {
        logEvent("lp_couponDeactivated") { LogLandingPageCouponDeactivated(coupon, landingPageName) }
    }

    override fun trackCouponFavorite(coupon: CouponTrackable, trackingSearchContext: TrackingSearchContext?) {
        logCouponForSearch("search_couponDeactivated", coupon, trackingSearchContext)
    }

    override fun trackCouponCopy(coupon: CouponTrackable) {
        logCoupon(coupon, "pds_couponActivated")
    }

    override fun trackSessionDuration(catalogId: Long) {
        logEvent("start_promotions_catalogOpened") { LogStartPromotionsCatalogOpened(catalogId) }
    }

    override fun trackExperiment(landingPageName: String) {
        logEvent("lp_products_showAll") { LogLandingPageProductsShowAll(landingPageName) }
    }

    override fun trackCouponRemoved(coupon: CouponTrackable) {
        logCoupon(coupon, "coupons_couponDeactivated")
    }

    override fun trackCartEntryUpdate(product: CartUiModel.CartListItem.CartEntryModel) {
        logProduct("cart_quantityDecreased", product)
    }

    override fun trackCartOpenFromNav() {
        logEvent("more_scangoOpened", null)
    }

    override fun trackProductQuantity(product: ProductTrackable?, catalogId: Long) {
        logProduct("catalog_addToCart", product) { LogCatalogAddToCart(catalogId) }
    }

    override fun trackOrderCompleted() {
        logEvent("shoppingList_shoppingHistoryShown", null)
    }

    override fun trackCustomEvent(title: String?, ean: String?, brand: String) {
        // The builder function receives ean, title and brand in that order, which differs from
        // this method's parameter order.
        logEvent("shoppingList_shoppingItemDeleted") { LogShoppingListItemDeleted(ean, title, brand) }
    }

    override fun trackTimedStep(catalogId: Long, page: String) {
        logEvent("catalog_pageview") { LogCatalogPageView(catalogId, page) }
    }

    override fun trackSettingsOpen() {
        logEvent("more_settingsOpened", null)
    }

    override fun trackCouponLoad(coupon: CouponTrackable) {
        logCoupon(coupon, "start_coupons_couponDeactivated")
    }

    override fun trackCouponOpen(coupon: CouponTrackable, trackingSearchContext: TrackingSearchContext?) {
        logCouponForSearch("search_couponOpened", coupon, trackingSearchContext)
    }

    /**
     * An empty filter map logs nothing. Only a map with at least one entry produces the
     * filter-used event along with the search context.
     */
    override fun trackSearchFilters(filters: Map<String, List<String>>, searchContext: TrackingSearchContext) {
        if (filters.isEmpty()) {
            return
        }

        logEvent("search_productFilterUsed") {
            LogSearchProductFilterUsed(filters, searchContext)
        }
    }

    override fun trackBannerLoad(banner: BannerTrackable) {
        logEvent("coupons_bannerClosed") { LogCouponsBannerClosed(banner) }
    }

    override fun trackAppOpen() {
        logEvent("start_coupons_showAll", null)
    }

    /**
     * Builds the bundle directly, bypassing the param builder. The name matches Firebase
     * Analytics' standard screen_view event, and bundleOf stores SCREEN_CLASS as a key that is
     * present but holds null.
     */
    override fun trackScreen(screenName: String) {
        trackBundleEvent(
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to screenName,
                FirebaseAnalytics.Param.SCREEN_CLASS to null,
            ),
            "screen_view",
        )
    }

    override fun trackCouponBookmark(coupon: CouponTrackable) {
        logCoupon(coupon, "start_coupons_couponOpened")
    }

    override fun trackBannerDismiss(banner: BannerTrackable) {
        logEvent("start_content_bannerClosed") { LogStartContentBannerClosed(banner) }
    }

    /**
     * Accepts only the BannerTrackable.Indexed subtype, so callers holding a plain BannerTrackable
     * cannot use this event.
     */
    override fun trackIndexedBannerClick(banner: BannerTrackable.Indexed) {
        logEvent("start_content_bannerSeen") { LogStartContentBannerSeen(banner) }
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        logEvent("more_settingsUserdataUA") { LogMoreSettingsUserDataUserAnalytics(enabled) }
    }

    override fun trackAppStart() {
        logEvent("start_babyweltOpened", null)
    }

    override fun trackPageIndex(from: Int, to: Int) {
        logEvent("start_sa_swiped") { LogStartSaSwiped(from, to) }
    }

    override fun trackIndexedBannerView(banner: BannerTrackable.Indexed) {
        logEvent("shopping_bannerSeen") { LogShoppingBannerSeen(banner) }
    }

    override fun trackErrorWithDetails(position: Int, categoryTitle: String, itemTitle: String) {
        // The qualified this@FirebaseTrackingImpl is needed because a plain this inside the lambda
        // is the param builder. The builder function receives the tracking instance itself.
        logEvent("shopping_itemSelected") { LogShoppingItemSelected(categoryTitle, this@FirebaseTrackingImpl, position, itemTitle) }
    }

    override fun trackBannerPosition(banner: BannerTrackable, position: Int) {
        logEvent("start_content_bannerOpened") { LogStartContentBannerOpened(banner, position) }
    }

    override fun trackProductPurchase(product: ProductTrackable) {
        logProduct("shoppingList_shoppingItemChecked", product)
    }

    override fun trackPushToken() {
        logEvent("pds_fv_viewGreyNA", null)
    }

    override fun trackAppResume() {
        logEvent("cds_products_showAll", null)
    }

    override fun trackShoppingListProduct(name: String, info: ShoppingList.ProductPositionInfo) {
        // Passes the tracking instance, not the builder, along with the shopping-list position
        // info.
        logEvent("shoppingList_shoppingItemAdded") { LogShoppingListShoppingItemAdded(name, this@FirebaseTrackingImpl, info) }
    }

    override fun trackAppUpdate() {
        logEvent("more_fotoweltOpened", null)
    }

    /**
     * As in trackPageView(), the builder function takes ean before position.
     */
    override fun trackStepChanged(position: Int, ean: String) {
        logEvent("pds_gallery_swiped") { LogPdsGallerySwiped(ean, position) }
    }

    override fun trackProductDetailsFavorite(productTrackable: ProductDetailsModel) {
        logProduct("pds_opened", productTrackable)
    }

    override fun trackCheckoutComplete() {
        logEvent("pds_fv_changeButtonClicked", null)
    }

    /**
     * The builder function takes couponEan before catalogId, the reverse of this method's
     * parameter order.
     */
    override fun trackTimedEvent(catalogId: Long, couponEan: String) {
        logEvent("catalog_couponOpened") { LogCatalogCouponOpened(couponEan, catalogId) }
    }

    override fun trackAccountCreated(landingPageName: String?) {
        logEvent("lp_opened") { LogLandingPageOpened(landingPageName) }
    }

    override fun trackAppFirstLaunch() {
        logEvent("pds_fv_viewNotSelected", null)
    }

    override fun trackCouponClick(coupon: CouponTrackable) {
        logCoupon(coupon, "pds_couponOpened")
    }

    override fun trackAppForeground() {
        logEvent("more_facebookOpened", null)
    }

    override fun trackLogin() {
        logEvent("more_aktionenOpened", null)
    }

    override fun trackCouponPosition(coupon: CouponTrackable, position: Int) {
        logEvent("coupons_couponSeen") { LogCouponsCouponSeen(coupon, position) }
    }

    override fun trackProductShare(product: ProductTrackable, trackingSearchContext: TrackingSearchContext?) {
        logProductForSearch("search_shoppingItemRemoved", product, trackingSearchContext)
    }

    override fun trackProductView(product: ProductTrackable) {
        logProduct("cds_products_productOpened", product)
    }

    override fun trackCouponCategory(coupon: CouponTrackable, landingPageName: String) {
        logEvent("lp_couponActivated") { LogLandingPageCouponActivated(coupon, landingPageName) }
    }

    override fun trackSearchResults(trackingSearchContext: TrackingSearchContext) {
        logSearch("search_productFilterOpened", trackingSearchContext)
    }

    override fun trackProductFavorite(product: ProductTrackable, trackingSearchContext: TrackingSearchContext?) {
        logProductForSearch("search_shoppingItemAdded", product, trackingSearchContext)
    }

    /**
     * The items list goes to the builder as given. An empty list is not filtered out here, unlike
     * the empty filter map in trackSearchFilters().
     */
    override fun trackCartSummary(catalogId: Long, ean: String, items: List<String>) {
        logEvent("catalog_productOpened") { LogCatalogProductOpened(catalogId, ean, items) }
    }

    override fun trackSessionStart() {
        logEvent("start_wag_showAll", null)
    }

    override fun trackCouponActivate(coupon: CouponTrackable, trackingSearchContext: TrackingSearchContext?) {
        logCouponForSearch("search_couponActivated", coupon, trackingSearchContext)
    }

    override fun trackNewsletterSignup() {
        logEvent("pds_fv_viewGreen", null)
    }

    override fun trackShoppingListPosition(info: ShoppingList.ProductPositionInfo) {
        // Only the tracking instance and the position info are passed, through the qualified this.
        logEvent("shoppingList_productOpened") { LogShoppingListProductOpened(this@FirebaseTrackingImpl, info) }
    }

    /**
     * Indexed banners on a landing page also carry the landing page name.
     */
    override fun trackIndexedBannerTap(banner: BannerTrackable.Indexed, landingPageName: String) {
        logEvent("lp_bannerSeen") { LogLandingPageBannerSeen(banner, landingPageName) }
    }

    override fun trackBannerHide(banner: BannerTrackable) {
        logEvent("shopping_bannerClosed") { LogShoppingBannerClosed(banner) }
    }

    override fun trackProductClick(product: ProductTrackable) {
        logProduct("cds_products_shoppingItemAdded", product)
    }

    /**
     * Counterpart of trackDeepLinkSource(), logging the voucher-deleted event with the same single
     * code.
     */
    override fun trackSearchFailed(voucherCode: String) {
        logEvent("cart_couponDeleted") { LogCartVoucherDeleted(voucherCode) }
    }

    override fun trackCheckoutStart() {
        logEvent("start_scangoOpened", null)
    }

    override fun trackSearchMethod(searchMethod: SearchMethodTrackable) {
        logEvent("search_itemSearched") { LogSearchItemSearched(searchMethod) }
    }

    override fun trackSearchOpen() {
        logEvent("start_search_textField", null)
    }

    override fun trackPurchaseDetails(eventName: String, fromScreenName: String, toScreenName: String) {
        // eventName comes from the caller, for example "tabbar_tabChanged". An empty name is
        // dropped by trackBundleEvent().
        logEvent(eventName) {
            LogNavigation(fromScreenName, toScreenName)
        }
    }

    override fun trackSearchContext(trackingSearchContext: TrackingSearchContext) {
        logSearch("search_couponsTabChange", trackingSearchContext)
    }

    /**
     * The flag is logged under the newsletter settings event name.
     */
    override fun setCrashReportingEnabled(enabled: Boolean) {
        logEvent("more_settingsNewsletterBB") { LogMoreSettingsNewsletterBabywelt(enabled) }
    }

    override fun trackProductDetailsShare(productTrackable: ProductDetailsModel) {
        logProduct("pds_shoppingItemAdded", productTrackable)
    }

    /**
     * Uses its own builder function instead of logProduct(), so this event does not go through the
     * shared product path.
     */
    override fun trackProductDetailsView(productTrackable: ProductDetailsModel) {
        logEvent("pds_variants_productOpened") { LogPdsVariantProductOpened(productTrackable) }
    }

    override fun trackSignIn() {
        logEvent("more_customerserviceOpened", null)
    }

    override fun trackCouponSelected(coupon: CouponTrackable, landingPageName: String) {
        logEvent("lp_couponOpened") { LogLandingPageCouponOpened(coupon, landingPageName) }
    }

    override fun trackScannerOpen() {
        logEvent("coupons_search_barcode", null)
    }

    override fun trackPermissionPrompt() {
        logEvent("coupons_search_voice", null)
    }

    /**
     * A null or empty seal logs nothing. After this check the compiler treats seal as non-null for
     * the call below, through the isNullOrEmpty contract.
     */
    override fun trackLoginMethod(seal: String?) {
        if (seal.isNullOrEmpty()) return
        logEvent("pds_sealClicked") { LogPdsSealClicked(seal) }
    }

    override fun trackAccountOpen() {
        logEvent("more_profileOpened", null)
    }

    override fun trackRegistration() {
        logEvent("more_babyweltOpened", null)
    }

    /**
     * Both the ean and the name are passed as given; neither is checked for emptiness.
     */
    override fun trackVariant(ean: String, name: String) {
        logEvent("pds_variants_buttonClicked") { LogPdsVariantsButtonClicked(ean, name) }
    }

    override fun trackSearch(campaignId: String) {
        logCampaign("start_wag_campaignOpened", campaignId)
    }

    /**
     * A null product is still logged; the builder-scope logProduct receives the null.
     */
    override fun trackProductLoaded(product: ProductTrackable?) {
        logProduct("shoppingList_shoppingItemDeleted", product)
    }

    override fun trackBannerView(banner: BannerTrackable) {
        logEvent("coupons_bannerOpened") { LogCouponsBannerOpened(banner) }
    }

    override fun trackCouponView(coupon: CouponTrackable) {
        logCoupon(coupon, "coupons_couponOpened")
    }

    override fun trackCartEntryAdd(product: CartUiModel.CartListItem.CartEntryModel) {
        logProduct("cart_quantityIncreased", product)
    }

    /**
     * Pairs with trackFormError(), which logs the closed event for the same text title.
     */
    override fun trackSortApplied(textTitle: String) {
        logEvent("pds_accordionExpanded") { LogPdsAccordionExpanded(textTitle) }
    }

    override fun trackIndexedBannerLoad(banner: BannerTrackable.Indexed) {
        logEvent("coupons_bannerSeen") { LogCouponsBannerSeen(banner) }
    }

    override fun trackCartClear() {
        logEvent("shoppingList_shoppingListShared", null)
    }

    /**
     * Another search event that carries only the search context, through logSearch().
     */
    override fun trackSearchFilterReset(trackingSearchContext: TrackingSearchContext) {
        logSearch("search_couponFilterOpened", trackingSearchContext)
    }

    override fun trackLogout() {
        logEvent("pds_fv_viewRed", null)
    }

    /**
     * The nullable product is passed straight to the builder function rather than through
     * logProduct().
     */
    override fun trackProductCategoryView(product: ProductTrackable?, landingPageName: String) {
        logEvent("lp_products_productOpened") { LogLandingPageProductsProductOpened(product, landingPageName) }
    }

    /**
     * As in the other swipe events, both from and to become parameters of a single event.
     */
    override fun trackScrollDepth(from: Int, to: Int) {
        logEvent("start_coupons_swiped") { LogStartCouponsSwiped(from, to) }
    }

    /**
     * Takes the coupon display model itself rather than a CouponTrackable.
     */
    override fun trackCouponDisplayLoad(couponDisplayModel: CouponDisplayModel) {
        logEvent("shoppingList_couponOpened") { LogShoppingListCouponOpened(couponDisplayModel) }
    }

    /** The shopping-list position as a ProductTrackable, or null without one. */
    internal fun createProductTrackable(info: ShoppingList.ProductPositionInfo?): ProductTrackable? =
        info?.let { ProductPositionTrackable(it) }

    /** Title of the tab whose menu item has [tabId], or null if no tab matches. */
    private fun BottomNavigationView.getTabTitle(tabId: Int): String? =
        when (MainNavigationController.Tab.values().firstOrNull { it.id == tabId }) {
            // context here is the BottomNavigationView's own non-null context, because the
            // extension receiver takes precedence over the class's nullable context property. That
            // is why getString needs no null check.
            MainNavigationController.Tab.START -> context.getString(R.string.tab_start)
            MainNavigationController.Tab.SHOPPING -> context.getString(R.string.tab_shopping)
            MainNavigationController.Tab.COUPONS -> context.getString(R.string.tab_coupons)
            // Any other Tab value, and any id that matches no tab, falls to null, which makes
            // trackTabSelected() skip the event.
            MainNavigationController.Tab.MORE -> context.getString(R.string.tab_more)
            else -> null
        }
}
