/*
 * Passes the enabled flag of a user-data settings toggle to logToggleStatus, the only parameter
 * written.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogMoreSettingsUserDataPerformanceMarketing(
    private val enabled: Boolean
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logToggleStatus(enabled)
    }
}
