/*
 * Fills a builder when a landing-page product is opened; the product may be null and goes to
 * logProduct as is, before landingpage_name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.ProductTrackable

internal class LogLandingPageProductsProductOpened(
    private val product: ProductTrackable?,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logProduct(product)
        putString("landingpage_name", landingPageName)
    }
}
