/*
 * A builder callback that records the single selected product EAN under the "ean" key.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogCatalogProductSelected(
    private val ean: String,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("ean", ean)
    }
}
