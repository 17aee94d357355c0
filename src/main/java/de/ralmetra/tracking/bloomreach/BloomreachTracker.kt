package de.ralmetra.tracking.bloomreach

import com.bloomreach.discovery.pixel.PixelTracker
import com.bloomreach.discovery.pixel.model.BrPixel
import com.bloomreach.discovery.pixel.model.PixelRegion
import com.bloomreach.discovery.pixel.model.VisitorType
import de.ralmetra.tracking.Tracking

class BloomreachTracker(
    private val bloomreach: Bloomreach
) {
    private var initialized: Boolean = false
    var ready: Boolean = false

    suspend fun initOrUpdate(catalogId: String?, storeId: String?) {
        // After the first full setup, later calls only push the new store and catalog ids into the
        // existing pixel.
        if (initialized) {
            PixelTracker.brPixel.storeId = storeId
            PixelTracker.brPixel.catalogId = catalogId
            return
        }

        val isProduction = Tracking.environment == Tracking.Environment.PRODUCTION

        // Returning here leaves initialized false, so the next call retries the full setup.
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

    companion object
}
