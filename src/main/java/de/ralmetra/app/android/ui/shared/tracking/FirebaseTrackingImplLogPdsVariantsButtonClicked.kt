/*
 * Writes the EAN and the product name under ean and product_name when the variants button is
 * clicked.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogPdsVariantsButtonClicked(
    private val ean: String,
    private val productName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        putString("ean", ean)
        putString("product_name", productName)
    }
}
