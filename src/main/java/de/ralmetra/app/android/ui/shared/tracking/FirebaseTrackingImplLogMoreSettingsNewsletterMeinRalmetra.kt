/*
 * Records a settings toggle state through logToggleStatus, the same single step the other settings
 * events use.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogMoreSettingsNewsletterMeinRalmetra(
    private val enabled: Boolean
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logToggleStatus(enabled)
    }
}
