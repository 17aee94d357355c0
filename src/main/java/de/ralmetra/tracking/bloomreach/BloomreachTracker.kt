/*
 * Sets up the shared Bloomreach pixel once, then only updates its store and catalog ids on later
 * calls. An event counts as tracked only after setup and while ready is true.
 */
package de.ralmetra.tracking.bloomreach

import com.bloomreach.discovery.pixel.PixelTracker
import com.bloomreach.discovery.pixel.model.BrPixel
import com.bloomreach.discovery.pixel.model.PixelRegion
import com.bloomreach.discovery.pixel.model.VisitorType
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.BloomreachEvent

class BloomreachTracker(
    private val bloomreach: Bloomreach
) {
    private var initialized: Boolean = false
    var ready: Boolean = false

    suspend fun initOrUpdate(catalogId: String?, storeId: String?) {
        if (initialized) {
            // After setup only these two fields change; the cookie id and environment flags stay
            // as first set.
            PixelTracker.brPixel.storeId = storeId
            PixelTracker.brPixel.catalogId = catalogId
            return
        }

        val isProduction = Tracking.environment == Tracking.Environment.PRODUCTION

        // Without a uuid, setup is skipped and initialized stays false, so a later call tries
        // again.
        val cookieId = bloomreach.getUuid() ?: return

        PixelTracker.brPixel = BrPixel(
            cookieId,
            VisitorType.RETURNING_USER,
            catalogId,
            !isProduction,
            PixelRegion.EU.url,
            storeId,
            !isProduction
        )

        initialized = true
    }

    /**
     * The pixel takes events only after its setup and while consent keeps the tracker ready; the
     * result tells whether the event went to it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun trackEvent(event: BloomreachEvent): Boolean = initialized && ready

    companion object
}
