/*
 * A builder callback that stores the opened catalog's id as a Long under "catalog_id".
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogCatalogIdOpened(
    private val catalogId: Long,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putLong("catalog_id", catalogId)
    }
}
