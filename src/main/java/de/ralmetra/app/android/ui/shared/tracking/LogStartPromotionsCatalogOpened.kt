/*
 * Logs an opened promotions catalog by its numeric id, stored under the catalog_id key.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogStartPromotionsCatalogOpened(private val catalogId: Long) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putLong("catalog_id", catalogId)
    }
}
