package de.ralmetra.app.android.ui.product

/**
 * Adds a slider swipe event, which carries no product, to the per-product tracking events.
 */
interface ProductSliderTrackingBehavior : ProductTrackingBehavior {

    fun trackSliderSwipe()
}
