/*
 * Records the new state of a newsletter toggle by passing the enabled flag to logToggleStatus.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogMoreSettingsNewsletterBabywelt(
    private val enabled: Boolean
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logToggleStatus(enabled)
    }
}
