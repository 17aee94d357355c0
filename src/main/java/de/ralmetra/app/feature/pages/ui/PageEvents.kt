package de.ralmetra.app.feature.pages.ui

/** A coupon was switched on or off from a page; the page confirms it in a snackbar. */
enum class CouponToggleEvent {
    COUPON_ACTIVATED,
    COUPON_DEACTIVATED,
}

/** A campaign subscription with its legals was made or ended from a page. */
enum class LegalsSubscriptionEvent {
    SUBSCRIBE,
    UNSUBSCRIBE,
}

/** Shown once when a page first appears from stored (stale) data. */
enum class PageShownEvent {
    ADDED_TO_CORNER_STORE,
}
