package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.tracking.ProductTrackable

/**
 * Mirrors the item-added event, so added and removed events carry identical parameter keys.
 */
private class FirebaseTrackingImplLogLandingPageProductsShoppingItemRemoved(
    private val product: ProductTrackable,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logProduct(product)
        putString("landingpage_name", landingPageName)
    }
}
