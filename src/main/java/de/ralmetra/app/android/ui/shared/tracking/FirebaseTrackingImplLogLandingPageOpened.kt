/*
 * Writes only the landing page name into the builder, and the name may be null here.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogLandingPageOpened(
    private val landingPageName: String?
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        putString("landingpage_name", landingPageName)
    }
}
