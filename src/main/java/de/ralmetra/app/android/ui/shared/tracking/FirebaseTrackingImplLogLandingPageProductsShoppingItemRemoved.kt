/*
 * Fills a builder for a shopping item removed on a landing page, giving the nullable product to
 * logProduct and then writing the non-null landingpage_name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.ProductTrackable

internal class LogLandingPageProductsShoppingItemRemoved(
    private val product: ProductTrackable?,
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logProduct(product)
        putString("landingpage_name", landingPageName)
    }
}
