/*
 * Holds one shared default value for product cards, their width.
 */
package de.ralmetra.app.android.ui.product

internal object ProductCardDefaults {
    val cardWidth = 168.0f
}
