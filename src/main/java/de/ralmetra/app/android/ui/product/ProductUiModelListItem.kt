/*
 * Defines the entries of a product list: each gives an identifier and a view type, with Product
 * carrying one ProductUiModel and Maintenance carrying none.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.view.ListItem

interface ProductUiModelListItem : ListItem {

    val identifier: String

    val productUiModel: ProductUiModel?

    class Product(
        override val productUiModel: ProductUiModel
    ) : ProductUiModelListItem {

        // Keyed by ean, so two entries for the same ean share an identifier even when their models
        // differ.
        override val identifier: String = productUiModel.ean

        override val viewType: Int = 43432

        // Equality and hashCode depend only on the wrapped model, so two wrappers of equal models
        // are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Product) return false

            if (productUiModel != other.productUiModel) return false

            return true
        }

        override fun hashCode(): Int = productUiModel.hashCode()

        override fun toString(): String = "Product(productUiModel=$productUiModel)"

        companion object {

            fun toListItems(
                productUiModels: List<ProductUiModel>
            ): ArrayList<Product> {
                // Presized to the input size, and the input order is kept.
                val items = ArrayList<Product>(productUiModels.size)
                for (productUiModel in productUiModels) {
                    items += Product(productUiModel)
                }
                return items
            }
        }
    }

    data object Maintenance : ProductUiModelListItem {

        override val identifier: String = "Maintenance"

        override val viewType: Int = 43433

        override val productUiModel: ProductUiModel? = null

        override fun toString(): String = identifier
    }
}
