/*
 * Helpers that turn app actions into events and hand them to Tracking.track; the actions cover
 * cart changes, wishlist edits, coupons, searches, categories, catalog and product views. Each
 * helper only builds names and parameters, leaving delivery, consent and the separate trackers to
 * the Tracking implementation. Several actions send more than one event, e.g. a buildEvent event
 * followed by a DorsalinTrackingEvent or an Adjust token, in the order written.
 */
@file:JvmName("TrackingKt")

package de.ralmetra.tracking

import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.BloomreachEvent
import androidx.core.os.bundleOf
import de.ralmetra.tracking.event.DorsalinTrackingEvent
import de.ralmetra.tracking.event.EventParam
import de.ralmetra.tracking.event.FirebaseEventBuilder
import de.ralmetra.app.feature.pages.ui.component.DispatchingLambda
import de.ralmetra.tracking.event.RetailMediaEvent
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.event.buildSearchEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.SearchContext
import de.ralmetra.tracking.models.SearchMethod
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.tracking.models.isComponentInfo
import de.ralmetra.tracking.models.validatedEan
import de.ralmetra.tracking.models.validatedId
import java.time.LocalDate
import java.util.Locale
import kotlin.time.Clock
import kotlinx.collections.immutable.toImmutableMap

fun Tracking.trackAddToCartFromRetailMedia(
    trackingToken: String,
    ean: String,
) {
    // The EAN goes into the event first and the token second, the reverse of this function's
    // parameter order.
    track(RetailMediaEvent.AddToCart(ean, trackingToken))
}

/**
 * Not an extension, unlike most helpers here. A null categoryId is still sent as a cat_id pair.
 */
fun trackCategoryViewed(
        tracking: Tracking,
        categoryName: String,
        categoryPath: String,
        categoryLevel: String,
        categoryId: String?,
) {
    tracking.track(
        DorsalinTrackingEvent(
            "view_category",
            "cat_name" to categoryName,
            "cat_path" to categoryPath,
            "cat_level" to categoryLevel,
            "cat_id" to categoryId,
        ),
    )
}

/**
 * Products without a tracking token send no click event.
 */
fun Tracking.trackProductAdClick(product: ProductTrackable) {
    product.trackingToken?.let { token ->
        track(RetailMediaEvent.ProductAdClick(product.ean, token))
    }
}

/**
 * Same token rule as ad clicks: a null trackingToken means no impression event.
 */
fun Tracking.trackProductAdImpression(product: ProductTrackable) {
    product.trackingToken?.let { token ->
        track(RetailMediaEvent.ProductAdImpression(product.ean, token))
    }
}

/**
 * Sends the toggle as a named event, then the matching Adjust token, so one settings change
 * reaches both.
 */
fun Tracking.trackNewsletterSubscription(
        enabled: Boolean,
) {
    track(
        buildEvent("more_settingsNewsletterBB") {
            putBoolean("toggle_status", enabled)
        },
    )
    trackAdjustToken(AdjustToken.MoreSettingsNewsletterBB)
}

fun Tracking.trackItemViewed(
        product: ProductTrackable,
        context: TrackingContext,
        componentKey: String,
) {
    // Views without component info are dropped before either event is built.
    if (!context.aemContext.isComponentInfo) {
        return
    }

    // The same view goes out under two event names. Only view_item_list names the component
    // under componentKey.
    track(buildEvent("start_itemViewed", ProductTrackingEvent(product, context, 0)))

    track(buildEvent("view_item_list", ProductItemEvent(product, context, componentKey, 0)))
}

fun Tracking.trackWishlistItemAdded(
        ean: String,
        selectedStore: String?,
) {
    // For an add, quantity is always "1". A store, when given, gets a store_ prefix, e.g. "42"
    // becomes "store_42".
    val params = mutableMapOf<String, String>()
    params["action"] = "add_to_wishlist"
    params["item_ean"] = ean
    params["quantity"] = "1"
    selectedStore
        ?.let { store ->
            params["selected_store"] = "store_$store"
        }

    track(DorsalinTrackingEvent("shopping_list_update", params.toImmutableMap()))
}

fun Tracking.trackWishlistItemChecked(
        item: ProductTrackable,
        quantity: Int,
        selectedStore: String?,
) {
    // The product event goes out first, then the wishlist update below.
    track(buildProductEvent("shoppingList_shoppingItemChecked", item))

    val params = mutableMapOf<String, String>()
    params["action"] = "check_wishlist"
    // Without an EAN, the item is identified by entered_item_name instead, so exactly one of the
    // two keys is set.
    if (item.ean.isNotEmpty()) {
        params["item_ean"] = item.ean
    } else {
        params["entered_item_name"] = item.name
    }
    // Unlike an add, the quantity here comes from the caller.
    params["quantity"] = quantity.toString()
    selectedStore?.let { store ->
        params["selected_store"] = "store_$store"
    }
    track(DorsalinTrackingEvent("shopping_list_update", params.toImmutableMap()))
}

fun Tracking.trackWishlistItemRemoved(
        ean: String,
        selectedStore: String?,
) {
    val params = mutableMapOf<String, String>()
    // A removal sends no quantity.
    params["action"] = "remove_from_wishlist"
    params["item_ean"] = ean
    selectedStore?.let { params["selected_store"] = "store_$it" }

    track(DorsalinTrackingEvent("shopping_list_update", params.toImmutableMap()))
}

fun Tracking.trackWishlistItemDeleted(
        item: ProductTrackable,
        selectedStore: String?,
) {
    track(buildProductEvent("shoppingList_shoppingItemDeleted", item))

    val params = mutableMapOf<String, String>()
    // Reports the same remove_from_wishlist action as trackWishlistItemRemoved, so only the
    // product event sent before it tells a delete apart.
    params["action"] = "remove_from_wishlist"
    if (item.ean.isNotEmpty()) {
        params["item_ean"] = item.ean
    } else {
        params["entered_item_name"] = item.name
    }
    selectedStore?.let { params["selected_store"] = "store_$it" }
    track(DorsalinTrackingEvent("shopping_list_update", params.toImmutableMap()))
}

/**
 * Builds a zero-padded day.month.year string, e.g. year 7, month 3, day 5 gives "05.03.0007".
 * Locale.GERMANY keeps the formatting independent of the device locale. The capacity of 10 fits
 * four-digit years, and longer years just grow the builder.
 */
internal fun formatDate(date: LocalDate): String =
        buildString(10) {
            append("%02d".format(Locale.GERMANY, date.dayOfMonth))
            append('.')
            append("%02d".format(Locale.GERMANY, date.monthValue))
            append('.')
            append("%04d".format(Locale.GERMANY, date.year))
        }

fun Tracking.trackCouponActivated(
        coupon: CouponTrackable,
) {
    // The activation time is sent as whole seconds since the epoch.
    val now = Clock.System.now()
    // base_coupon_id keeps only the last two characters of the validated id, e.g. "12345" gives
    // "45". The EAN is normalized for one field and passed through validOrNull for the other,
    // which can send null. valid_until is null when there is no end date.
    track(
        DorsalinTrackingEvent(
            "activate_coupon",
            "coupon_name" to coupon.fullName,
            "base_coupon_id" to coupon.validatedId().takeLast(2),
            "base_coupon_ean_13" to CouponEan(coupon.validatedEan()).normalize(),
            "coupon_ean_34" to CouponEan(coupon.validatedEan()).validOrNull(),
            "valid_until" to coupon.trackableShowTo?.let(::formatDate),
            "discount_label" to coupon.trackableDiscountLabel,
            "activation_date" to now.epochSeconds,
        ),
    )
}

/**
 * DispatchingLambda with variant 5 fills the event. The generic part of the cast to a
 * FirebaseEventBuilder receiver lambda is not checked at runtime.
 */
fun Tracking.trackSearch(method: SearchMethod) {
    // The query and the method's name; suggestion searches add the typed-in text.
    @Suppress("UNCHECKED_CAST")
    track(buildEvent("search_itemSearched", DispatchingLambda(method, 5) as FirebaseEventBuilder.() -> Unit))

    // The same search is also sent as a Bloomreach event.
    track(BloomreachEvent.Search(method))

}

fun Tracking.trackProductFilterOpened(
        searchContext: SearchContext,
) {
    // Sends only the search context, with nothing in the third argument.
    track(buildSearchEvent("search_productFilterOpened", searchContext, null))
}

fun Tracking.trackPageVisit(
        data: Map<String, String?>,
) {
    // The map goes out as given, null values included.
    track(DorsalinTrackingEvent("page_visit", data))
}

/**
 * Not an extension. level and a possibly null categoryPath are handed to CategoryPathEvent as they
 * are.
 */
fun trackShoppingItemSelected(
        tracking: Tracking,
        categoryTitle: String,
        level: Int,
        categoryPath: String?,
        rootCategory: String
) {
    tracking.track(
        buildEvent("shopping_itemSelected", CategoryPathEvent(categoryTitle, rootCategory, level, categoryPath)),
    )
}

fun Tracking.trackItemOpened(
        product: ProductTrackable,
        context: TrackingContext,
        componentKey: String,
) {
    // Same component-info gate as trackItemViewed. Here the event helpers get variant 1, where
    // trackItemViewed passes 0.
    if (!context.aemContext.isComponentInfo) {
        return
    }

    track(buildEvent("start_itemOpened", ProductTrackingEvent(product, context, 1)))

    // Only select_item names the component under componentKey.
    track(buildEvent("select_item", ProductItemEvent(product, context, componentKey, 1)))
}

fun Tracking.trackCartAdd(
        product: CartModificationTrackable,
        isSponsored: Boolean,
) {
    track(
        DorsalinTrackingEvent(
            "cart_update",
            parameters =
                    buildMap {
                        putAll(product.buildCartParams())
                        put("action", "add_to_cart")
                        if (isSponsored) {
                            // is_sponsored appears only when the caller flags the add as
                            // sponsored. Its value then says whether the product has a tracking
                            // token, e.g. isSponsored true with a null token sends "false".
                            put("is_sponsored", (product.trackingToken != null).toString())
                        }
                    }
                        .toImmutableMap(),
        ),
    )
}

fun Tracking.trackCartRemove(
        product: CartModificationTrackable,
) {
    // On a key clash the right-hand product params would win. They hold no action key, so the
    // action stays remove_from_cart and stays first.
    track(
        DorsalinTrackingEvent(
            "cart_update",
            mapOf("action" to "remove_from_cart") +
                    product.buildCartParams(),
        ),
    )
}

fun Tracking.trackPromotionParticipated(
        banner: String,
        componentEventContext: TrackingContext,
) {
    // Same component-info gate as the item events; without it nothing is sent.
    if (!componentEventContext.aemContext.isComponentInfo) {
        return
    }

    // The aemContext is passed on its own as well as inside the whole context, with variant 0.
    track(
        buildEvent(
            "start_promotionParticipated",
            ComponentEvent(banner, componentEventContext.aemContext, componentEventContext, 0),
        ),
    )
}

fun Tracking.trackCatalogProductOpened(
        eans: List<String>,
        catalogTitle: String?,
        sourceCatalogTitle: String?,
) {
    // Each EAN goes in as one item of the "items" list; an empty list leaves "items" out.
    track(
        buildEvent("catalog_productOpened") {
            putItems(ArrayList(eans.map { bundleOf(EventParam.EAN_ID to it) }))
            putString("catalog_title", catalogTitle)
            putString("source_catalog_title", sourceCatalogTitle)
        },
    )

    // The Adjust token follows the event on every call, even for an empty EAN list.
    trackAdjustToken(AdjustToken.CatalogProductOpened)
}

/**
 * Turns every field into text. category_1 to category_3 take the first three categories and are
 * null when fewer exist, e.g. two categories leave category_3 null. stock_level_status is always
 * in_stock.
 */
internal fun CartModificationTrackable.buildCartParams(): Map<String, String?> {
    return mapOf(
        "currency" to currency,
        "quantity" to quantity.toString(),
        "price_gross" to price,
        "item_name" to name,
        "item_brand" to brand,
        "item_ean" to ean,
        "item_id" to dan,
        "is_new" to hasNewFlag.toString(),
        "stock_level_status" to "in_stock",
        "sales_channel" to salesChannel,
        "category_1" to categories.getOrNull(0)?.toString(),
        "category_2" to categories.getOrNull(1)?.toString(),
        "category_3" to categories.getOrNull(2)?.toString(),
    )
}
