/*
 * Passes the push toggle's enabled flag to logToggleStatus, and that is the event's only
 * parameter.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogMoreSettingsPushActivated(
    private val enabled: Boolean
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logToggleStatus(enabled)
    }
}
