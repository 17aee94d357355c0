/*
 * Like the other settings events, hands the toggle's enabled flag to logToggleStatus and writes
 * nothing else.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogMoreSettingsUserDataUserAnalytics(
    private val enabled: Boolean
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logToggleStatus(enabled)
    }
}
