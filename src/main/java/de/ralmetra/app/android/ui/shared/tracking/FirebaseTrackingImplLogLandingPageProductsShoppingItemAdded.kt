/*
 * Fills a builder for a shopping item added on a landing page; the product and the page name are
 * both nullable and passed on as is.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.ProductTrackable

internal class LogLandingPageProductsShoppingItemAdded(
    private val product: ProductTrackable?,
    private val landingPageName: String?
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logProduct(product)
        putString("landingpage_name", landingPageName)
    }
}
