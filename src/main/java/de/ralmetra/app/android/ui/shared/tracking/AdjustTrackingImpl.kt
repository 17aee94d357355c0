/*
 * Turns the AdjustTracking calls into AdjustEvent values on one shared flow. Each track call
 * launches its emit on the world's scope, so callers never suspend, and observeAdjustEvents hands
 * out that same flow. The typed calls each pick a fixed event; their arguments only reach the
 * debug log.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.ui.scanandgo.SGDetectionType
import de.ralmetra.app.android.ui.system.World
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Publishes each Adjust event on a shared flow on the world's scope, like FirebaseTrackingImpl;
 * collectors of observeAdjustEvents() (TrackingController) hand them to the Adjust SDK.
 */
@Singleton
class AdjustTrackingImpl @Inject constructor(
    private val world: World,
) : AdjustTracking {

    /**
     * With no replay and no buffer, an event emitted while no collector is subscribed is dropped,
     * and an emit waits for every subscribed collector to take it.
     */
    private val events = MutableSharedFlow<AdjustEvent>()

    override fun observeAdjustEvents(): Flow<AdjustEvent> = events

    override fun track(event: AdjustEvent) {
        world.scope.launch { events.emit(event) }
    }

    override fun trackCatalogOpened(catalogUrl: String) {
        // The url is only logged; the event sent is the same for every catalog.
        Timber.d("Adjust: catalog opened %s", catalogUrl)
        track(AdjustEvent.CatalogOpened)
    }

    override fun trackScanGoSessionStarted(type: SGDetectionType) {
        Timber.d("Adjust: scan & go session started by %s", type)
        track(AdjustEvent.ScanGoSessionStarted)
    }

    override fun trackScanGoCompleted() = track(AdjustEvent.ScanGoCompleted)

    override fun trackCampaignActivated() = track(AdjustEvent.CampaignActivated)

    override fun trackDorriLiaCampaignActivated() = track(AdjustEvent.DorriLiaCampaignActivated)

    override fun trackCollectionCampaignActivated() = track(AdjustEvent.CollectionCampaignActivated)
}
