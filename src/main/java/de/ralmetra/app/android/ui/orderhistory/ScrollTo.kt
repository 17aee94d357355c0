/*
 * Scroll targets. Only REBUY_PRODUCTS makes the layout handler report its vertical offset.
 */
package de.ralmetra.app.android.ui.orderhistory

enum class ScrollTo {
    NONE,
    REBUY_PRODUCTS
}
