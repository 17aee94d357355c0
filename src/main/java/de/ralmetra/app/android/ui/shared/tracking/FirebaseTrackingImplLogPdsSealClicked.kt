/*
 * Writes the clicked seal's title, which may be null, under the key siegel_title.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogPdsSealClicked(
    private val sealTitle: String?
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        putString("siegel_title", sealTitle)
    }
}
