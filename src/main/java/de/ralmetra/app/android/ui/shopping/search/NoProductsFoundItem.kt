/*
 * An Item that reports view type 2 and returns itself from asItem; INSTANCE is one shared object
 * titled "No products found".
 */
package de.ralmetra.app.android.ui.shopping.search

class NoProductsFoundItem(title: String) : Item(title) {

    override val viewType: Int
        get() = 2

    override fun asItem(): Item {
        return this
    }

    companion object {

        @JvmField
        val INSTANCE: NoProductsFoundItem = NoProductsFoundItem("No products found")
    }
}
