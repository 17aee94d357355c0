package de.ralmetra.app.feature.pages

/**
 * Common shape of page content items; a null trackingInfo yields EmptyTrackingContext.
 */
interface AEMComponent {
    val type: String
    val id: String
    val trackingInfo: TrackingInfo?
}
