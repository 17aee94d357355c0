/*
 * Defines two category constants, each holding a private string id.
 */
package de.ralmetra.app.android.ui.shopping

enum class ShoppingCategoryId(private val id: String) {
    NONE(""),
    OFFERS("offers")
}
