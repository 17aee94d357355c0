package com.fentavio.peltedor.analytics

/**
 * Events the stories report to the tracking endpoint and to the host.
 */
enum class AnalyticsEvent {
    Impression,
    Selected,
    Viewed,
    Complete,
    Dismissed,
    Paused,
    Resumed,
    Seeked,
    OnScreen,
    LoadCompleted,
    ParseFailed,
    ActionClicked,
    Liked,
    LinkShared,
    ProductSelected,
    ProductSheetOpened,
    ProductAdded,
    ProductUpdated,
    ProductRemoved,
    ProductCartAdded,
    ProductCartAddFailed,
    CartButtonClicked,
    CartViewClicked,
    CheckoutButtonClicked,
    WishlistAdded,
    WishlistRemoved,
    WishlistFailed
}
