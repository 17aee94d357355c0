/*
 * A builder callback that records the catalog id as a Long under "catalog_id" for add-to-cart.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogCatalogAddToCart(
    private val catalogId: Long,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putLong("catalog_id", catalogId)
    }
}
