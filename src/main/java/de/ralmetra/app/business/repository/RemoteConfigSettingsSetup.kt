/*
 * Acts as a function applied to a Firebase Remote Config settings builder and sets its minimum
 * fetch interval in whole seconds. For example, 90 minutes becomes 5400, and 1.5 seconds becomes 1
 * because the fraction is dropped.
 */
package de.ralmetra.app.business.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.time.Duration
import kotlin.time.DurationUnit

class RemoteConfigSettingsSetup(
    private val minimumFetchInterval: Duration,
) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(minimumFetchInterval.toLong(DurationUnit.SECONDS))
    }
}
