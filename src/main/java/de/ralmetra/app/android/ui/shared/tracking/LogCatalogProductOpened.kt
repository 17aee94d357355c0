/*
 * A builder callback that writes the product's EANs, group id and catalog id for an opened catalog
 * product.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogCatalogProductOpened(
    private val catalogId: Long,
    private val groupId: String,
    private val eans: List<String>,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        // A list such as ["111","222"] becomes "111,222". An empty list passes null instead of an
        // empty string.
        builder.putString("eans", eans.takeIf { it.isNotEmpty() }?.joinToString(","))
        builder.putString("group_id", groupId)
        builder.putLong("catalog_id", catalogId)
    }
}
