/*
 * Places where a search can start. Each has a camelCase trackingName; for example, LANDING_PAGE
 * maps to landingPage and EANS_DEEPLINK to eansDeeplink.
 */
package de.ralmetra.tracking.models

/**
 * Context on where the search was initiated.
 */
enum class SearchContext(
    val trackingName: String,
) {
    EANS_DEEPLINK(trackingName = "eansDeeplink"),
    QUERY_DEEPLINK(trackingName = "queryDeeplink"),
    SEARCH(trackingName = "search"),
    SHOPPING(trackingName = "shopping"),
    COUPONS(trackingName = "coupons"),
    CATALOG(trackingName = "catalog"),
    LANDING_PAGE(trackingName = "landingPage"),
}
