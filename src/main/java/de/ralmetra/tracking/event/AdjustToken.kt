package de.ralmetra.tracking.event

import de.ralmetra.tracking.Tracking

/**
 * The Adjust events the app sends. The event tokens come from the Adjust dashboard, which this
 * build does not have (like the app token in RealtimeTracking), so each event is sent under its
 * name in every environment.
 */
enum class AdjustToken {
    AppRegistered,
    BabyweltRegistered,
    CampaignActivated,
    CartToCheckout,
    CatalogAddToCart,
    CatalogCatalogOpened,
    CatalogOpened,
    CatalogProductOpened,
    CatalogShoppingItemAdded,
    CdsCouponActivated,
    CdsProductsAddToCart,
    CdsProductsShoppingItemAdded,
    CouponActivated,
    CouponsCouponActivated,
    CouponsCouponOpened,
    CouponsSearchTextField,
    CustomerCardOpened,
    LandingPageProductsAddToCart,
    LandingPageProductsShoppingItemAdded,
    LoyalityCampaignActivated,
    MoreSettingsNewsletterBB,
    PdsOpened,
    PdsProductsAddToCart,
    PdsShoppingItemAdded,
    Purchase,
    SearchShoppingItemAdded,
    ShoppingItemAdded,
    ShoppingListShoppingItemAdded;

    fun tokenFor(environment: Tracking.Environment): String = name
}
