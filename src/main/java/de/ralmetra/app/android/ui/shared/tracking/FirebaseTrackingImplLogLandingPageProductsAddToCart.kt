package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.ProductTrackable

/**
 * Product fields from logProduct, then the landing page name, for an add-to-cart event.
 */
private class FirebaseTrackingImplLogLandingPageProductsAddToCart(
    private val product: ProductTrackable,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logProduct(product)
        putString("landingpage_name", landingPageName)
    }
}
