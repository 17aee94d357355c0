/*
 * A builder callback that records the catalog id as a Long when a shopping item is removed.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogCatalogShoppingItemRemoved(
    private val catalogId: Long,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putLong("catalog_id", catalogId)
    }
}
