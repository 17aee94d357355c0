/*
 * Fills a builder for an add-to-cart tap on a landing page, with product fields from logProduct
 * followed by landingpage_name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.ProductTrackable

internal class LogLandingPageProductsAddToCart(
    private val product: ProductTrackable,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logProduct(product)
        putString("landingpage_name", landingPageName)
    }
}
