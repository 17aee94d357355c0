/*
 * Abstract tracking contract the app codes against. Events go through track, while initialize,
 * consent, user attributes and nav controller registration configure an implementation. The
 * companion holds one process-wide environment, which starts at TEST.
 */
package de.ralmetra.tracking

import androidx.navigation.NavHostController
import de.ralmetra.tracking.event.Event
import kotlinx.coroutines.flow.Flow

abstract class Tracking {

    enum class Environment {
        TEST, FB, PRODUCTION
    }

    companion object {
        /**
         * Shared by every instance, so any reader sees whatever value was assigned last.
         */
        var environment: Environment = Environment.TEST
    }

    abstract val eventFlow: Flow<*>?

    abstract fun track(event: Event?)

    /**
     * Sets the trackers up for the backend at [baseUrl]; [isInternalUser] selects their test mode.
     */
    abstract fun initialize(baseUrl: String, isInternalUser: Boolean)

    abstract fun setUserAttribute(
        key: String?,
        value: Boolean,
    )

    abstract fun setTrackingConsent(consented: Boolean)

    abstract fun registerNavController(navController: NavHostController)
    abstract fun unregisterNavController(navController: NavHostController)

}
