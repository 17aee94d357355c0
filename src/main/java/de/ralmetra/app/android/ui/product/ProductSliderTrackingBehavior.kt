package de.ralmetra.app.android.ui.product

/**
 * Adds a slider swipe event, which carries no product, and the slider's "show all" to the product
 * tracking events. The product events are the feature slider's (the one the product sliders and
 * ProductsAdapter hand the behavior to); the swipe is tracked by no slider, so it does nothing
 * unless an implementer tracks it.
 */
interface ProductSliderTrackingBehavior : de.ralmetra.app.feature.product.ui.ProductSliderTrackingBehavior {

    fun trackSliderSwipe() {}

    fun onShowAllClicked()
}
