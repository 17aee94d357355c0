/*
 * Wraps a caller's block: logProduct writes the product first, then the block runs on the same
 * builder to add event-specific parameters.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.tracking.models.ProductTrackable

internal class LogProductBlock(
    private val product: ProductTrackable,
    private val block: FirebaseTrackingParamBuilder.() -> Unit
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logProduct(product)
        block()
    }
}
