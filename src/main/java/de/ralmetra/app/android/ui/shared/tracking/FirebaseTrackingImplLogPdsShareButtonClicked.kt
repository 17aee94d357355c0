/*
 * Writes the possibly null EAN of the shared product under ean and nothing else.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogPdsShareButtonClicked(private val ean: String?) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        putString("ean", ean)
    }
}
