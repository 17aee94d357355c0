package de.ralmetra.tracking

import androidx.navigation.NavHostController
import de.ralmetra.tracking.event.Event
import kotlinx.coroutines.flow.Flow

/**
 * Tracking implementation that does nothing silently.
 */
class NoOpTracking : Tracking() {
    /**
     * Null rather than an empty flow, so collectors must handle having no stream at all.
     */
    override val eventFlow: Flow<*>? = null

    /**
     * Every call is accepted and dropped, including null events, consent changes and controller
     * registration.
     */
    override fun track(event: Event?) {
        // Do nothing
    }

    override fun initialize(baseUrl: String, isInternalUser: Boolean) {
        // Do nothing
    }

    override fun setUserAttribute(
        key: String?,
        value: Boolean,
    ) {
        // Do nothing
    }

    override fun setTrackingConsent(consented: Boolean) {
        // Do nothing
    }

    override fun registerNavController(navController: NavHostController) {
        // Do nothing
    }

    override fun unregisterNavController(navController: NavHostController) {
        // Do nothing
    }
}
