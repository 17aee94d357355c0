package de.ralmetra.app.android.ui.search

@Suppress("unused")
enum class Tab {
    /**
     * Declaration order fixes the ordinals: COUPONS is 0 and PRODUCTS is 1.
     */
    COUPONS,
    PRODUCTS;

    companion object
}
