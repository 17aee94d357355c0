package de.ralmetra.app.feature.product.ui

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The tracking of product sliders below; nothing is tracked unless a caller provides a behavior.
 */
val LocalProductSliderTrackingBehavior = staticCompositionLocalOf<ProductSliderTrackingBehavior> {
    NoopProductSliderTrackingBehavior
}
