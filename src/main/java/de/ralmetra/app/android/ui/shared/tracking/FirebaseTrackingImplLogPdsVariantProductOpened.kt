/*
 * Writes ean and product_name for an opened variant, reading both from a product details model.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.app.android.ui.product.ProductDetailsModel

internal class LogPdsVariantProductOpened(
    model: ProductDetailsModel
) : (FirebaseTrackingParamBuilder) -> Unit {

    /**
     * The model is held only as a ProductTrackable, so invoke can read just its tracking fields.
     */
    private val product: ProductTrackable = model

    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        builder.run {
            putString("ean", product.ean)
            putString("product_name", product.name)
        }
    }
}
