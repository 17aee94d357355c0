package de.ralmetra.app.feature.product.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * CardWidth is a fixed 168 dp, independent of screen width.
 */
object ProductCardDefaults {

    /**
     * Default width for the product card.
     */
    val CardWidth: Dp = 168.dp
}
