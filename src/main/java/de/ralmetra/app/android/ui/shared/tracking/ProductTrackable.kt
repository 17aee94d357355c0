/*
 * Adapts a product details model to the three fields tracking reads; each getter forwards to the
 * model, so values reflect the model at read time.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.ui.product.ProductDetailsModel

interface ProductTrackable {
    val name: String
    val brand: String
    val ean: String

    companion object {
        operator fun invoke(product: ProductDetailsModel): ProductTrackable = object : ProductTrackable {
            override val name get() = product.name
            override val brand get() = product.brand
            override val ean get() = product.ean
        }
    }
}
