package de.ralmetra.app.android.ui.shared.tracking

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
import de.ralmetra.app.android.models.tracking.CouponTrackable
import de.ralmetra.app.android.models.tracking.ProductTrackable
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
 * Turns each tracking call into a named event with a parameter bundle and publishes it on a shared
 * flow. It never calls FirebaseAnalytics itself; only collectors of observeEvents() receive the
 * events.
 */
class FirebaseTrackingImpl @Inject constructor(

    private val world: World,

    internal val context: Context?,

) : FirebaseTracking {

    /**
     * A MutableSharedFlow created without arguments has no replay and no extra buffer. An event
     * emitted while nothing is collecting is dropped, and late subscribers never see earlier
     * events.
     */
    internal val mutableEvents = MutableSharedFlow<Any>()

    /**
     * Read-only view of mutableEvents, so observers can collect but cannot emit.
     */
    private val events: SharedFlow<Any> = mutableEvents

    override fun observeEvents(): Flow<Any> = events

    /**
     * Logs the [bundle] under the event [name] on the world's IO scope; empty names are ignored.
     */
    override fun log(bundle: Bundle, name: String) {
        // An empty name is dropped here before any coroutine starts, so every public entry point
        // inherits this rule.
        if (name.isNotEmpty()) {
            // Emission runs asynchronously on the world's IO scope. log() returns before the event
            // is delivered, and events from separate calls are not guaranteed to arrive in call
            // order. With no buffer, emit suspends until every current subscriber has taken the
            // event, which is why it is kept off the caller's thread.
            world.scope.launch {
                // runCatching captures any exception thrown while emitting and the Result is
                // discarded. A failed emit is silently lost instead of failing the launched
                // coroutine.
                context.runCatching {
                    mutableEvents.emit(LogEntry(name, bundle))
                }
            }
        }
    }

    /** Builds the event parameters with [setupParams], if given, and logs them under [name]. */
    fun logEvent(
        name: String,
        setupParams: (FirebaseTrackingParamBuilder.() -> Unit)?,
    ) {
        // With a null setupParams the builder is left untouched, so the event is logged with
        // whatever bundle a fresh builder holds.
        val paramBuilder = FirebaseTrackingParamBuilder()
        setupParams?.invoke(paramBuilder)
        log(paramBuilder.bundle, name)
    }

    private fun logProduct(
        eventName: String,
        product: ProductTrackable,
        additionalParams: FirebaseTrackingParamBuilder.() -> Unit = {},
    ) {
        // The product parameters are written first and additionalParams run after them on the same
        // builder. Callers such as the catalog events rely on this to append the catalog id to the
        // product data.
        logEvent(eventName) {
            LogProduct(product)
            additionalParams()
        }
    }

    fun logCoupon(coupon: CouponTrackable, name: String) {
        logEvent(name) { LogCoupon(coupon) }
    }

    private fun logProductForSearch(
        eventName: String,
        product: ProductTrackable,
        trackingSearchContext: TrackingSearchContext,
    ) {
        logEvent(eventName) { LogProductForSearch(product, trackingSearchContext) }
    }

    private fun logCouponForSearch(
        eventName: String,
        coupon: CouponTrackable,
        trackingSearchContext: TrackingSearchContext,
    ) {
        logEvent(eventName) { LogCouponForSearch(coupon, trackingSearchContext) }
    }

    private fun logSearch(eventName: String, trackingSearchContext: TrackingSearchContext) {
        logEvent(eventName) { LogSearch(trackingSearchContext) }
    }

    private fun logCampaign(eventName: String, campaignId: String) {
        logEvent(eventName) { LogCampaign(campaignId) }
    }

    override fun logCatalogIdOpened(catalogId: Long) {
        // The string passed to logEvent is what gets logged, not the method name. Renaming a
        // string starts a new event in the analytics data.
        logEvent("catalog_catalogOpened") { LogCatalogIdOpened(catalogId) }
    }

    override fun logSearchAddToCart(product: ProductTrackable, trackingSearchContext: TrackingSearchContext) {
        logProductForSearch("search_addToCart", product, trackingSearchContext)
    }

    override fun logCartItemDeleted(entry: CartUiModel.CartListItem.CartEntryModel) {
        logProduct("cart_itemDeleted", entry)
    }

    override fun logShoppingBannerOpened(banner: BannerTrackable) {
        logEvent("shopping_bannerOpened") { LogShoppingBannerOpened(banner) }
    }

    override fun logPdsQuantityIncreased(product: ProductDetailsModel) {
        logProduct("pds_quantityIncreased", product)
    }

    override fun logMoreSettingsPushActivated(enabled: Boolean) {
        logEvent("more_settingsPushActivated") { LogMoreSettingsPushActivated(enabled) }
    }

    override fun logPdsGalleryImageOpened(position: Int, ean: String?) {
        // Arguments are passed positionally in a different order from this method's parameters
        // (ean before position). Keep them in the order LogPdsGalleryImageOpened declares.
        logEvent("pds_gallery_imageOpened") { LogPdsGalleryImageOpened(ean, position) }
    }

    override fun logCouponsCouponActivated(coupon: CouponTrackable) {
        logCoupon(coupon, "coupons_couponActivated")
    }

    override fun logStartPromotionsShowAll() {
        // Events with no parameters pass null instead of an empty block.
        logEvent("start_promotions_showAll", null)
    }

    override fun logMoreSettingsUserDataPerformanceMarketing(enabled: Boolean) {
        logEvent("more_settingsUserdataPM") { LogMoreSettingsUserDataPerformanceMarketing(enabled) }
    }

    override fun logSearchProductOpened(product: ProductTrackable, trackingSearchContext: TrackingSearchContext) {
        logProductForSearch("search_productOpened", product, trackingSearchContext)
    }

    override fun logCdsCouponDeactivated(coupon: CouponDisplayModel) {
        logCoupon(coupon, "cds_couponDeactivated")
    }

    override fun logSearchProductsTabChange(trackingSearchContext: TrackingSearchContext) {
        logSearch("search_productsTabChange", trackingSearchContext)
    }

    override fun logLandingPageBannerOpened(banner: BannerTrackable, landingPageName: String) {
        logEvent("lp_bannerOpened") { LogLandingPageBannerOpened(banner, landingPageName) }
    }

    override fun logStartShoppingListOpened() {
        logEvent("start_shoppingListOpened", null)
    }

    override fun logStartWagCampaignParticipate(campaignId: String) {
        logCampaign("start_wag_campaignParticipate", campaignId)
    }

    override fun logOnboardingAccepted() {
        logEvent("onboarding_accepted", null)
    }

    override fun logLandingPageProductsAddToCart(product: ProductTrackable, landingPageName: String) {
        logEvent("lp_products_addToCart") { LogLandingPageProductsAddToCart(product, landingPageName) }
    }

    override fun logSearchCouponLabelProductOpened(
        product: ProductTrackable,
        trackingSearchContext: TrackingSearchContext,
    ) {
        logProductForSearch("search_couponLabel_productOpened", product, trackingSearchContext)
    }

    override fun logStartSaShowAll() {
        logEvent("start_sa_showAll", null)
    }

    override fun logStartWagSwiped(from: Int, to: Int) {
        logEvent("start_wag_swiped") { LogStartWagSwiped(from, to) }
    }

    override fun logShoppingListShoppingListCleared() {
        logEvent("shoppingList_shoppingListCleared", null)
    }

    override fun logPdsAccordionClosed(textTitle: String) {
        logEvent("pds_accordionClosed") { LogPdsAccordionClosed(textTitle) }
    }

    override fun logPdsShareButtonClicked(ean: String?) {
        logEvent("pds_share_buttonClicked") { LogPdsShareButtonClicked(ean) }
    }

    override fun logPdsProductAddToCart(product: ProductDetailsModel) {
        logProduct("pds_productAddToCart", product)
    }

    override fun logCatalogShoppingItemAdded(product: ProductTrackable, catalogId: Long) {
        // The catalog id goes in through additionalParams, so it is added on top of the product
        // parameters written by logProduct.
        logProduct("catalog_shoppingItemAdded", product) { LogCatalogShoppingItemAdded(catalogId) }
    }

    override fun logStartCartOpened() {
        logEvent("start_cartOpened", null)
    }

    override fun logCatalogShoppingItemRemoved(product: ProductTrackable, catalogId: Long) {
        logProduct("catalog_shoppingItemRemoved", product) { LogCatalogShoppingItemRemoved(catalogId) }
    }

    override fun logCouponsSearchTextField() {
        logEvent("coupons_search_textField", null)
    }

    override fun logLandingPageBannerClosed(banner: BannerTrackable, landingPageName: String) {
        logEvent("lp_bannerClosed") { LogLandingPageBannerClosed(banner, landingPageName) }
    }

    override fun logCdsOpened(coupon: CouponDisplayModel) {
        logCoupon(coupon, "cds_opened")
    }

    override fun logReferrer(deeplink: Deeplink) {
        logEvent("referrer") { LogReferrer(deeplink) }
    }

    override fun logShoppingListFvChangeButtonClicked() {
        logEvent("shoppingList_fv_changeButtonClicked", null)
    }

    override fun logCouponsFilterOpened() {
        logEvent("coupons_filterOpened", null)
    }

    override fun logTabbarTabChanged(view: BottomNavigationView, item: MenuItem) {
        // selectedItemId is read as the tab being left. This is only correct while the view has
        // not yet switched to item, as in the item-selected listener, which runs before the
        // selection changes. If either id maps to no known tab, nothing is logged.
        val fromScreen = view.getTabTitle(view.selectedItemId) ?: return
        val toScreen = view.getTabTitle(item.itemId) ?: return
        logNavigation(
            eventName = "tabbar_tabChanged",
            fromScreenName = fromScreen,
            toScreenName = toScreen,
        )
    }

    override fun logCdsProductsShoppingItemRemoved(product: ProductTrackable) {
        logProduct("cds_products_shoppingItemRemoved", product)
    }

    override fun logMoreInstagramOpened() {
        logEvent("more_instagramOpened", null)
    }

    override fun logLandingPageProductsShoppingItemAdded(product: ProductTrackable, landingPageName: String) {
        logEvent("lp_products_shoppingItemAdded") {
            LogLandingPageProductsShoppingItemAdded(product, landingPageName)
        }
    }

    override fun logPdsCouponDeactivated(coupon: CouponTrackable) {
        logCoupon(coupon, "pds_couponDeactivated")
    }

    override fun logLandingPageProductsShoppingItemRemoved(product: ProductTrackable, landingPageName: String) {
        logEvent("lp_products_shoppingItemRemoved") {
            LogLandingPageProductsShoppingItemRemoved(product, landingPageName)
        }
    }

    override fun logPdsShoppingItemRemoved(productTrackable: ProductDetailsModel) {
        logProduct("pds_shoppingItemRemoved", productTrackable)
    }

    override fun logStartSaCampaignParticipate(campaignId: String) {
        logCampaign("start_sa_campaignParticipate", campaignId)
    }

    override fun logCartVoucherSubmitted(voucherCode: String) {
        // Event name differs from the method name. The voucher action is logged as
        // "cart_couponTypein".
        logEvent("cart_couponTypein") { LogCartVoucherSubmitted(voucherCode) }
    }

    override fun logCatalogProductSelected(ean: String?) {
        logEvent("catalog_productSelected") { LogCatalogProductSelected(ean) }
    }

    override fun logPdsFvFindButtonClicked() {
        logEvent("pds_fv_findButtonClicked", null)
    }

    override fun logShoppingListShoppingItemScanned(ean: String, promotion: Promotion?) {
        // Scans without a promotion go to a separate event with an "NA" suffix, so the two cases
        // are counted apart. Only the promoted case carries promotion data.
        if (promotion == null) {
            logEvent("shoppingList_shoppingItemScannedNA") { LogShoppingListShoppingItemScanned(ean) }
        } else {
            logEvent("shoppingList_shoppingItemScanned") { LogShoppingListShoppingItemScanned(ean, promotion) }
        }
    }

    override fun logStartSaCampaignOpened(campaignId: String) {
        logCampaign("start_sa_campaignOpened", campaignId)
    }

    override fun logCdsProductsAddToCart(product: ProductTrackable) {
        logProduct("cds_products_addToCart", product)
    }

    override fun logCartToCheckout() {
        logEvent("cart_toCheckout", null)
    }

    override fun logShoppingListFvFindButtonClicked() {
        logEvent("shoppingList_fv_findButtonClicked", null)
    }

    override fun logMoreSettingsUserData() {
        logEvent("more_settingsUserdata", null)
    }

    override fun logLandingPageAccordionExpanded(landingPageName: String, accordionPanelTitle: String) {
        logEvent("lp_accordionExpanded") { LogLandingPageAccordionExpanded(landingPageName, accordionPanelTitle) }
    }

    override fun logLandingPageAccordionClosed(landingPageName: String, accordionPanelTitle: String) {
        logEvent("lp_accordionClosed") { LogLandingPageAccordionClosed(landingPageName, accordionPanelTitle) }
    }

    override fun logPdsQuantityDecreased(product: ProductDetailsModel) {
        logProduct("pds_quantityDecreased", product)
    }

    override fun logStartCouponsCouponActivated(coupon: CouponTrackable) {
        logCoupon(coupon, "start_coupons_couponActivated")
    }

    override fun logMoreYoutubeOpened() {
        logEvent("more_youtubeOpened", null)
    }

    override fun logMoreSettingsNewsletterMeinRalmetra(enabled: Boolean) {
        logEvent("more_settingsNewsletterMR") { LogMoreSettingsNewsletterMeinRalmetra(enabled) }
    }

    override fun logLandingPageCouponDeactivated(coupon: CouponTrackable, landingPageName: String) {
        logEvent("lp_couponDeactivated") { LogLandingPageCouponDeactivated(coupon, landingPageName) }
    }

    override fun logSearchCouponDeactivated(coupon: CouponTrackable, trackingSearchContext: TrackingSearchContext) {
        logCouponForSearch("search_couponDeactivated", coupon, trackingSearchContext)
    }

    override fun logPdsCouponActivated(coupon: CouponTrackable) {
        logCoupon(coupon, "pds_couponActivated")
    }

    override fun logStartPromotionsCatalogOpened(catalogId: Long) {
        logEvent("start_promotions_catalogOpened") { LogStartPromotionsCatalogOpened(catalogId) }
    }

    override fun logLandingPageProductsShowAll(landingPageName: String) {
        logEvent("lp_products_showAll") { LogLandingPageProductsShowAll(landingPageName) }
    }

    override fun logCouponsCouponDeactivated(coupon: CouponTrackable) {
        logCoupon(coupon, "coupons_couponDeactivated")
    }

    override fun logCartQuantityDecreased(product: CartUiModel.CartListItem.CartEntryModel) {
        logProduct("cart_quantityDecreased", product)
    }

    override fun logMoreScangoOpened() {
        logEvent("more_scangoOpened", null)
    }

    override fun logCatalogAddToCart(product: ProductTrackable, catalogId: Long) {
        logProduct("catalog_addToCart", product) { LogCatalogAddToCart(catalogId) }
    }

    override fun logShoppingListShoppingHistoryShown() {
        logEvent("shoppingList_shoppingHistoryShown", null)
    }

    override fun logShoppingListItemDeleted(title: String, ean: String?, brand: String?) {
        // Arguments are reordered relative to this method's parameters (ean, title, brand). Keep
        // them in the order LogShoppingListItemDeleted declares.
        logEvent("shoppingList_shoppingItemDeleted") { LogShoppingListItemDeleted(ean, title, brand) }
    }

    override fun logCatalogPageView(catalogId: Long, page: String?) {
        logEvent("catalog_pageview") { LogCatalogPageView(catalogId, page) }
    }

    override fun logMoreSettingsOpened() {
        logEvent("more_settingsOpened", null)
    }

    override fun logStartCouponsCouponDeactivated(coupon: CouponTrackable) {
        logCoupon(coupon, "start_coupons_couponDeactivated")
    }

    override fun logSearchCouponOpened(coupon: CouponTrackable, trackingSearchContext: TrackingSearchContext) {
        logCouponForSearch("search_couponOpened", coupon, trackingSearchContext)
    }

    override fun logSearchProductFilterUsed(filters: Map<*, *>, searchContext: TrackingSearchContext?) {
        // An empty filter map produces no event at all. A null searchContext is still logged.
        if (filters.isEmpty()) {
            return
        }

        logEvent("search_productFilterUsed") {
            LogSearchProductFilterUsed(
                productAttributes = filters,
                trackingSearchContext = searchContext,
            )
        }
    }

    override fun logCouponsBannerClosed(banner: BannerTrackable) {
        logEvent("coupons_bannerClosed") { LogCouponsBannerClosed(banner) }
    }

    override fun logStartCouponsShowAll() {
        logEvent("start_coupons_showAll", null)
    }

    override fun logScreenView(screenName: String) {
        // Builds the bundle directly with the standard FirebaseAnalytics parameter keys instead of
        // going through the param builder. "screen_view" matches Firebase's predefined screen-view
        // event name, and SCREEN_CLASS is stored as an explicit null value.
        log(
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to screenName,
                FirebaseAnalytics.Param.SCREEN_CLASS to null,
            ),
            "screen_view",
        )
    }

    override fun logStartCouponsCouponOpened(coupon: CouponTrackable) {
        logCoupon(coupon, "start_coupons_couponOpened")
    }

    override fun logStartContentBannerClosed(banner: BannerTrackable) {
        logEvent("start_content_bannerClosed") { LogStartContentBannerClosed(banner) }
    }

    override fun logStartContentBannerSeen(banner: BannerTrackable.Indexed) {
        logEvent("start_content_bannerSeen") { LogStartContentBannerSeen(banner) }
    }

    override fun logMoreSettingsUserDataUserAnalytics(enabled: Boolean) {
        logEvent("more_settingsUserdataUA") { LogMoreSettingsUserDataUserAnalytics(enabled) }
    }

    override fun logStartBabyweltOpened() {
        logEvent("start_babyweltOpened", null)
    }

    override fun logStartSaSwiped(from: Int, to: Int) {
        // from and to are passed through unchanged; no check is made that they differ or are in
        // range.
        logEvent("start_sa_swiped") { LogStartSaSwiped(from, to) }
    }

    override fun logShoppingBannerSeen(banner: BannerTrackable.Indexed) {
        logEvent("shopping_bannerSeen") { LogShoppingBannerSeen(banner) }
    }

    override fun logShoppingItemSelected(position: Int, categoryTitle: String, itemTitle: String?) {
        logEvent("shopping_itemSelected") { LogShoppingItemSelected(categoryTitle, position, itemTitle) }
    }

    override fun logStartContentBannerOpened(banner: BannerTrackable, position: Int) {
        logEvent("start_content_bannerOpened") { LogStartContentBannerOpened(banner, position) }
    }

    override fun logShoppingListShoppingItemChecked(product: ProductTrackable) {
        logProduct("shoppingList_shoppingItemChecked", product)
    }

    override fun logPdsFvViewGreyNA() {
        logEvent("pds_fv_viewGreyNA", null)
    }

    override fun logCdsProductsShowAll() {
        logEvent("cds_products_showAll", null)
    }

    override fun logShoppingListShoppingItemAdded(name: String, info: ShoppingList.ProductPositionInfo?) {
        logEvent("shoppingList_shoppingItemAdded") { LogShoppingListShoppingItemAdded(name, info) }
    }

    override fun logMoreFotoweltOpened() {
        logEvent("more_fotoweltOpened", null)
    }

    override fun logPdsGallerySwiped(position: Int, ean: String?) {
        logEvent("pds_gallery_swiped") { LogPdsGallerySwiped(ean, position) }
    }

    override fun logPdsOpened(productTrackable: ProductDetailsModel) {
        logProduct("pds_opened", productTrackable)
    }

    override fun logPdsFvChangeButtonClicked() {
        logEvent("pds_fv_changeButtonClicked", null)
    }

    override fun logCatalogCouponOpened(catalogId: Long, couponEan: String) {
        // The coupon EAN is passed before the catalog id, the reverse of this method's parameter
        // order.
        logEvent("catalog_couponOpened") { LogCatalogCouponOpened(couponEan, catalogId) }
    }

    override fun logLandingPageOpened(landingPageName: String?) {
        // landingPageName may be null; the event is logged either way.
        logEvent("lp_opened") { LogLandingPageOpened(landingPageName) }
    }

    override fun logPdsFvViewNotSelected() {
        logEvent("pds_fv_viewNotSelected", null)
    }

    override fun logPdsCouponOpened(coupon: CouponTrackable) {
        logCoupon(coupon, "pds_couponOpened")
    }

    override fun logMoreFacebookOpened() {
        logEvent("more_facebookOpened", null)
    }

    override fun logMoreAktionenOpened() {
        logEvent("more_aktionenOpened", null)
    }

    override fun logCouponsCouponSeen(coupon: CouponTrackable, position: Int) {
        logEvent("coupons_couponSeen") { LogCouponsCouponSeen(coupon, position) }
    }

    override fun logSearchShoppingItemRemoved(product: ProductTrackable, trackingSearchContext: TrackingSearchContext) {
        logProductForSearch("search_shoppingItemRemoved", product, trackingSearchContext)
    }

    override fun logCdsProductsProductOpened(product: ProductTrackable) {
        logProduct("cds_products_productOpened", product)
    }

    override fun logLandingPageCouponActivated(coupon: CouponTrackable, landingPageName: String) {
        logEvent("lp_couponActivated") { LogLandingPageCouponActivated(coupon, landingPageName) }
    }

    override fun logSearchProductFilterOpened(trackingSearchContext: TrackingSearchContext) {
        logSearch("search_productFilterOpened", trackingSearchContext)
    }

    override fun logSearchShoppingItemAdded(product: ProductTrackable, trackingSearchContext: TrackingSearchContext) {
        logProductForSearch("search_shoppingItemAdded", product, trackingSearchContext)
    }

    override fun logCatalogProductOpened(catalogId: Long, ean: String?, items: List<*>?) {
        logEvent("catalog_productOpened") { LogCatalogProductOpened(catalogId, ean, items) }
    }

    override fun logStartWagShowAll() {
        logEvent("start_wag_showAll", null)
    }

    override fun logSearchCouponActivated(coupon: CouponTrackable, trackingSearchContext: TrackingSearchContext) {
        logCouponForSearch("search_couponActivated", coupon, trackingSearchContext)
    }

    override fun logPdsFvViewGreen() {
        logEvent("pds_fv_viewGreen", null)
    }

    override fun logShoppingListProductOpened(info: ShoppingList.ProductPositionInfo?) {
        logEvent("shoppingList_productOpened") { LogShoppingListProductOpened(info) }
    }

    override fun logLandingPageBannerSeen(banner: BannerTrackable.Indexed, landingPageName: String) {
        logEvent("lp_bannerSeen") { LogLandingPageBannerSeen(banner, landingPageName) }
    }

    override fun logShoppingBannerClosed(banner: BannerTrackable) {
        logEvent("shopping_bannerClosed") { LogShoppingBannerClosed(banner) }
    }

    override fun logCdsProductsShoppingItemAdded(product: ProductTrackable) {
        logProduct("cds_products_shoppingItemAdded", product)
    }

    override fun logCartVoucherDeleted(voucherCode: String) {
        // Event name differs from the method name. Voucher removal is logged as
        // "cart_couponDeleted".
        logEvent("cart_couponDeleted") { LogCartVoucherDeleted(voucherCode) }
    }

    override fun logStartScangoOpened() {
        logEvent("start_scangoOpened", null)
    }

    override fun logSearchItemSearched(searchMethod: SearchMethodTrackable?) {
        logEvent("search_itemSearched") { LogSearchItemSearched(searchMethod) }
    }

    override fun logStartSearchTextField() {
        logEvent("start_search_textField", null)
    }

    override fun logNavigation(
        eventName: String,
        fromScreenName: String,
        toScreenName: String,
    ) {
        // eventName comes from the caller, for example "tabbar_tabChanged". An empty name is
        // dropped by log().
        logEvent(eventName) {
            LogNavigation(
                sourceScreenName = fromScreenName,
                destinationScreenName = toScreenName,
            )
        }
    }

    override fun logSearchCouponsTabChange(trackingSearchContext: TrackingSearchContext) {
        logSearch("search_couponsTabChange", trackingSearchContext)
    }

    override fun logMoreSettingsNewsletterBabywelt(enabled: Boolean) {
        logEvent("more_settingsNewsletterBB") { LogMoreSettingsNewsletterBabywelt(enabled) }
    }

    override fun logPdsShoppingItemAdded(productTrackable: ProductDetailsModel) {
        logProduct("pds_shoppingItemAdded", productTrackable)
    }

    override fun logPdsVariantProductOpened(productTrackable: ProductDetailsModel) {
        logEvent("pds_variants_productOpened") { LogPdsVariantProductOpened(productTrackable) }
    }

    override fun logMoreCustomerserviceOpened() {
        logEvent("more_customerserviceOpened", null)
    }

    override fun logLandingPageCouponOpened(coupon: CouponTrackable, landingPageName: String) {
        logEvent("lp_couponOpened") { LogLandingPageCouponOpened(coupon, landingPageName) }
    }

    override fun logCouponsSearchBarcode() {
        logEvent("coupons_search_barcode", null)
    }

    override fun logCouponsSearchVoice() {
        logEvent("coupons_search_voice", null)
    }

    override fun logPdsSealClicked(seal: String?) {
        // Null and empty seals are skipped, so no event is logged without a seal value. After this
        // check seal is smart-cast to non-null.
        if (seal.isNullOrEmpty()) return
        logEvent("pds_sealClicked") { LogPdsSealClicked(seal) }
    }

    override fun logMoreProfileOpened() {
        logEvent("more_profileOpened", null)
    }

    override fun logMoreBabyweltOpened() {
        logEvent("more_babyweltOpened", null)
    }

    override fun logPdsVariantsButtonClicked(ean: String, name: String) {
        logEvent("pds_variants_buttonClicked") { LogPdsVariantsButtonClicked(ean, name) }
    }

    override fun logStartWagCampaignOpened(campaignId: String) {
        logCampaign("start_wag_campaignOpened", campaignId)
    }

    override fun logShoppingListShoppingItemDeleted(product: ProductTrackable) {
        logProduct("shoppingList_shoppingItemDeleted", product)
    }

    override fun logCouponsBannerOpened(banner: BannerTrackable) {
        logEvent("coupons_bannerOpened") { LogCouponsBannerOpened(banner) }
    }

    override fun logCouponsCouponOpened(coupon: CouponTrackable) {
        logCoupon(coupon, "coupons_couponOpened")
    }

    override fun logCartQuantityIncreased(product: CartUiModel.CartListItem.CartEntryModel) {
        logProduct("cart_quantityIncreased", product)
    }

    override fun logPdsAccordionExpanded(textTitle: String) {
        logEvent("pds_accordionExpanded") { LogPdsAccordionExpanded(textTitle) }
    }

    override fun logCouponsBannerSeen(banner: BannerTrackable.Indexed) {
        logEvent("coupons_bannerSeen") { LogCouponsBannerSeen(banner) }
    }

    override fun logShoppingListShoppingListShared() {
        logEvent("shoppingList_shoppingListShared", null)
    }

    override fun logSearchCouponFilterOpened(trackingSearchContext: TrackingSearchContext) {
        logSearch("search_couponFilterOpened", trackingSearchContext)
    }

    override fun logPdsFvViewRed() {
        logEvent("pds_fv_viewRed", null)
    }

    override fun logLandingPageProductsProductOpened(product: ProductTrackable, landingPageName: String) {
        logEvent("lp_products_productOpened") { LogLandingPageProductsProductOpened(product, landingPageName) }
    }

    override fun logStartCouponsSwiped(from: Int, to: Int) {
        logEvent("start_coupons_swiped") { LogStartCouponsSwiped(from, to) }
    }

    override fun logShoppingListCouponOpened(couponDisplayModel: CouponDisplayModel) {
        logEvent("shoppingList_couponOpened") { LogShoppingListCouponOpened(couponDisplayModel) }
    }

    /** Title of the tab whose menu item has [tabId], or null if no tab matches. */
    private fun BottomNavigationView.getTabTitle(tabId: Int): String? =
        when (MainNavigationController.Tab.values().firstOrNull { it.id == tabId }) {
            // Inside this extension, context resolves to the view's own context, not the nullable
            // constructor parameter, so tab titles resolve even when the class was built without a
            // context. The numbers are string resource ids; titles come out in the view's current
            // locale, so the same tab can log different names across languages. Tabs not listed
            // here, or an id that matches no tab, yield null.
            MainNavigationController.Tab.START -> context.getString(2132019228)
            MainNavigationController.Tab.SHOPPING -> context.getString(2132019227)
            MainNavigationController.Tab.COUPONS -> context.getString(2132019223)
            MainNavigationController.Tab.MORE -> context.getString(2132019224)
            else -> null
        }
}
