/*
 * Writes the expanded accordion's title under accordion_title, using the same key as the closed
 * event.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogPdsAccordionExpanded(
    private val accordionTitle: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        putString("accordion_title", accordionTitle)
    }
}
