package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.product.ProductEan

/**
 * A common interface for product information which can be displayed to the user.
 *
 * The information held in this data type should be as minimal as possible. It should hold exactly
 * as much information as needed to provide a basic insight and overview of any product relation
 * the user might have. For example, it could be a reference to a product in their order history.
 */
sealed interface ProductInfo {
    /**
     * Sealed, so every implementation, such as RebuyProduct, sits in this module and package, and
     * a when over it can be exhaustive.
     */
    val name: String
    val ean: ProductEan
    val dan: ProductDan
    val brand: String?
    val image: Image?
}
