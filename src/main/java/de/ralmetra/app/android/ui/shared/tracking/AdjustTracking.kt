package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.ui.scanandgo.SGDetectionType
import kotlinx.coroutines.flow.Flow

/**
 * Adjust side of [Tracking]: each call publishes an [AdjustEvent]; TrackingController sends the
 * observed events to the Adjust SDK.
 */
interface AdjustTracking {

    fun observeAdjustEvents(): Flow<AdjustEvent>

    fun track(event: AdjustEvent)

    fun trackCatalogOpened(catalogUrl: String)

    fun trackScanGoSessionStarted(type: SGDetectionType)

    fun trackScanGoCompleted()

    fun trackCampaignActivated()

    fun trackDorriLiaCampaignActivated()

    fun trackCollectionCampaignActivated()
}
