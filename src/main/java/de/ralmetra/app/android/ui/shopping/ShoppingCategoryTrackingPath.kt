/*
 * Holds a category name, a tracking path string and an integer level.
 */
package de.ralmetra.app.android.ui.shopping

data class ShoppingCategoryTrackingPath(val name: String, val path: String, val level: Int)
