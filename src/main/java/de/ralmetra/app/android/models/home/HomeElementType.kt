/*
 * Lists the kinds of home elements, each with the string key used to look it up.
 */
package de.ralmetra.app.android.models.home

enum class HomeElementType(val value: String) {
    UNKNOWN("unknown"),
    LAST_ORDER("lastOrder"),
    PROMOTIONS("promotions"),
    PRODUCTS("products"),
    COLLECTION_CAMPAIGNS("collectionCampaigns"),
    CAMPAIGNS("campaigns"),
    HIGHLIGHT("highlight"),
    BANNER("banner"),
    COUPONS("coupons");

    companion object {
        /**
         * Matching is exact and case-sensitive: "banner" gives BANNER, while "Banner", null or any
         * unlisted key gives UNKNOWN.
         */
        fun fromValue(value: String?) = HomeElementType.values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
