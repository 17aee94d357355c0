/*
 * Writes just the landing page name when all products of a landing page are shown.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogLandingPageProductsShowAll(
    private val landingPageName: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        putString("landingpage_name", landingPageName)
    }
}
