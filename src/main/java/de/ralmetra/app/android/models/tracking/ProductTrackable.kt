package de.ralmetra.app.android.models.tracking

import de.ralmetra.app.android.models.shopping.ShoppingList

interface ProductTrackable {
    val articleNumber: String
    val ean: String
    val name: String

    companion object {
        /**
         * Values are read from the position on each access, not copied here; a position has no
         * article number, so it is "", as is a missing EAN.
         */
        fun create(position: ShoppingList.Position): ProductTrackable = object : ProductTrackable {
            override val articleNumber: String get() = ""
            override val ean: String get() = position.ean ?: ""
            override val name: String get() = position.title
        }
    }
}
