/*
 * Configures Airship when the SDK starts it. Building the config options turns on a base set of
 * privacy features, plus the push manager's extra features if consent was already granted, and
 * once Airship is ready user notifications are switched on. The config also picks production or
 * development credentials by environment, uses the EU site and turns analytics off.
 */
package de.ralmetra.app.android.ui.shared

import android.app.Application
import android.content.Context
import com.urbanairship.Airship
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.PrivacyManager
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.business.airshipConsentStateStore
import de.ralmetra.app.core.consent.isGranted
import de.ralmetra.env.RsmEnv
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class AirshipAutoPilot : Autopilot() {

    override fun onAirshipReady(context: Context) {
        super.onAirshipReady(context)

        // Enable user notifications
        val pushManager = Airship.shared().pushManager
        if (!pushManager.userNotificationsEnabled) {
            pushManager.userNotificationsEnabled = true
        }
    }

    override fun createAirshipConfigOptions(context: Application): AirshipConfigOptions {
        // We need to pass the initial consent state here
        val enabledFeatures = mutableSetOf(
            PrivacyManager.Feature.IN_APP_AUTOMATION,
            PrivacyManager.Feature.MESSAGE_CENTER,
            PrivacyManager.Feature.PUSH,
            PrivacyManager.Feature.TAGS_AND_ATTRIBUTES
        )
        // Blocks the calling thread until the consent store emits its first value, since the
        // options must be returned synchronously.
        val state = runBlocking(EmptyCoroutineContext) {
            context.airshipConsentStateStore.data.first().state
        }
        // Without granted consent only the four base features are enabled.
        if (state.isGranted()) {
            enabledFeatures.addAll(PushManager.privacyFeatures)
        }
        val builder = AirshipConfigOptions.Builder()
        builder.setProductionAppKey("AIRSHIP_CREDENTIAL_PLACEHOLDER_1")
        builder.setProductionAppSecret("AIRSHIP_CREDENTIAL_PLACEHOLDER_2")
        builder.setDevelopmentAppKey("AIRSHIP_CREDENTIAL_PLACEHOLDER_3")
        builder.setDevelopmentAppSecret("AIRSHIP_CREDENTIAL_PLACEHOLDER_4")
        builder.setInProduction(RsmEnv.current == RsmEnv.PRODUCTION)
        builder.setEnabledFeatures(*enabledFeatures.toTypedArray())
        builder.setSite(AirshipConfigOptions.Site.SITE_EU)
        builder.setUrlAllowList(arrayOf("*"))
        // Channel creation waits until it is explicitly enabled.
        builder.setChannelCreationDelayEnabled(true)
        builder.setAnalyticsEnabled(false)
        return builder.build()
    }
}
