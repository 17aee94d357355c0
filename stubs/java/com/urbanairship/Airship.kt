// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-core/-fcm, not served by the
// registry). No Airship backend can be reached from here: the stand-in keeps what the app hands it
// (config options, enabled privacy features, channel attributes, contact id, listeners) and sends
// nothing. Only the members the app calls.
package com.urbanairship

import android.app.Application
import android.content.Context
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.contacts.Contact
import com.urbanairship.push.PushManager

object Airship {
    @Volatile
    var configOptions: AirshipConfigOptions? = null
        private set

    @JvmStatic
    val privacyManager: PrivacyManager by lazy { PrivacyManager(configOptions?.enabledFeatures ?: PrivacyManager.Feature.ALL) }

    @JvmStatic
    val channel: AirshipChannel by lazy { AirshipChannel() }

    @JvmStatic
    val contact: Contact by lazy { Contact() }

    @JvmStatic
    val pushManager: PushManager by lazy { PushManager() }

    @JvmStatic
    fun shared(): Airship = this

    @JvmStatic
    fun takeOff(application: Application, options: AirshipConfigOptions?) {
        configOptions = options
    }
}

/** The app's configuration of the SDK, taken off at the start by AutopilotProvider (the class the app's manifest names). */
abstract class Autopilot {
    open fun onAirshipReady(context: Context) {}

    open fun createAirshipConfigOptions(context: Application): AirshipConfigOptions? = null

    fun takeOff(application: Application) {
        Airship.takeOff(application, createAirshipConfigOptions(application))
        onAirshipReady(application)
    }
}
