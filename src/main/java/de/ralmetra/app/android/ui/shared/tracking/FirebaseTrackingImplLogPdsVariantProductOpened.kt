package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.ProductTrackable
import de.ralmetra.app.android.ui.product.ProductDetailsModel

private class FirebaseTrackingImplLogPdsVariantProductOpened(
    model: ProductDetailsModel
) : (FirebaseTrackingParamBuilder) -> Unit {

    /**
     * This assignment requires ProductDetailsModel to be a ProductTrackable, and only its ean and
     * name are read.
     */
    private val product: ProductTrackable = model

    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        builder.run {
            putString("ean", product.ean)
            putString("product_name", product.name)
        }
    }
}
