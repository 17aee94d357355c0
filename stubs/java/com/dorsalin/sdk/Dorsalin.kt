// Stand-in for the Dorsalin SDK's entry object (com.dorsalin.sdk.Dorsalin); the SDK is not in the tree
// and not served by a registry. It keeps what it is handed (configuration, push token, customer ids,
// tracked events, received push payloads) in memory and sends nothing: no server of Dorsalin can be
// reached from here. Only the members the app calls (DorsalinSdkWrapperImpl, DorsalinFacadeImpl).
package com.dorsalin.sdk

import android.app.NotificationManager
import android.content.Context
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.FlushMode
import com.dorsalin.sdk.models.InAppMessageCallback

object Dorsalin {

    /** One tracked event as it was handed over. */
    data class Event(val eventType: String, val properties: Map<String, Any>, val customerIds: Map<String, String>)

    var flushMode: FlushMode = FlushMode.IMMEDIATE

    /** Receives in-app message actions; the stand-in shows no in-app messages. */
    var inAppMessageCallback: InAppMessageCallback? = null

    var configuration: DorsalinConfiguration? = null
        private set

    val isInitialized: Boolean
        get() = configuration != null

    var pushToken: String? = null
        private set

    var customerIds: Map<String, String> = emptyMap()
        private set

    /** Events tracked and not yet flushed. */
    val pendingEvents: MutableList<Event> = mutableListOf()

    /** Push payloads handed to [handleRemoteMessage]. */
    val receivedPushes: MutableList<Map<String, String>> = mutableListOf()

    fun init(context: Context, configuration: DorsalinConfiguration) {
        this.configuration = configuration
    }

    fun identifyCustomer(customerIds: Map<String, String>, properties: Map<String, Any>) {
        check(isInitialized) { "Dorsalin is not initialized" }
        this.customerIds = customerIds
    }

    fun trackEvent(eventType: String, properties: Map<String, Any>) {
        check(isInitialized) { "Dorsalin is not initialized" }
        pendingEvents += Event(eventType, properties, customerIds)
    }

    /** Starts a new anonymous customer; queued events keep the ids they were tracked with. */
    fun anonymize() {
        customerIds = emptyMap()
    }

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }

    /**
     * Dorsalin's push messages carry source = "dorsalin" in their data; only those are taken (and
     * kept), every other message is left to the caller.
     */
    fun handleRemoteMessage(context: Context, data: Map<String, String>, manager: NotificationManager): Boolean {
        if (data["source"] != "dorsalin") return false
        receivedPushes += data
        return true
    }

    /**
     * Nothing can be sent from here: an empty queue flushes successfully, queued events stay and the
     * flush fails.
     */
    fun flushData(onFlushFinished: (Result<Unit>) -> Unit) {
        if (pendingEvents.isEmpty()) {
            onFlushFinished(Result.success(Unit))
        } else {
            onFlushFinished(Result.failure(IllegalStateException("Dorsalin stand-in: ${pendingEvents.size} events not sent")))
        }
    }

    fun stopIntegration() {
        configuration = null
        customerIds = emptyMap()
        pushToken = null
        pendingEvents.clear()
    }
}
