/*
 * Writes the title of a closed accordion under accordion_title, the event's only parameter.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogPdsAccordionClosed(
    private val accordionTitle: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        putString("accordion_title", accordionTitle)
    }
}
