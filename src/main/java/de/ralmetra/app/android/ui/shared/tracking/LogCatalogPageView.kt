/*
 * A builder callback that pairs the catalog id with the page string, which is passed through
 * unchanged.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogCatalogPageView(
    private val catalogId: Long,
    private val page: String,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putLong("catalog_id", catalogId)
        builder.putString("page", page)
    }
}
