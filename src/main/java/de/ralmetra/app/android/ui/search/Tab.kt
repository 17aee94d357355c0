package de.ralmetra.app.android.ui.search

@Suppress("unused")
enum class Tab {
    /**
     * Declaration order fixes the ordinals: COUPONS is 0 and PRODUCTS is 1.
     */
    COUPONS,
    PRODUCTS;

    companion object {
        /** The tab at a pager position; the position is the ordinal. */
        fun from(position: Int): Tab = entries[position]
    }
}
