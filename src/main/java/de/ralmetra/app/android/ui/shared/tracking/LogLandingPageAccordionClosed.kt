/*
 * A builder callback that records the landing page name and the closed accordion's title as two
 * strings.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogLandingPageAccordionClosed(
    private val landingPageName: String,
    private val accordionTitle: String,
) : (FirebaseTrackingParamBuilder) -> Unit {

    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("landingpage_name", landingPageName)
        builder.putString("accordion_title", accordionTitle)
    }
}
