/*
 * Lists search contexts, each paired with the string name used when tracking it.
 */
package de.ralmetra.app.android.models.tracking

enum class TrackingSearchContext(val trackingName: String) {
    EANS_DEEPLINK("eansDeeplink"),
    SEARCH("search"),
    SHOPPING("shopping"),
    COUPONS("coupons"),
    CATALOG("catalog"),
    LANDING_PAGE("landingPage")
}
