package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.ProductTrackable

/**
 * Same parameter set as the other landing page product events: the product, then the page name.
 */
private class FirebaseTrackingImplLogLandingPageProductsShoppingItemAdded(
    private val product: ProductTrackable,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logProduct(product)
        putString("landingpage_name", landingPageName)
    }
}
