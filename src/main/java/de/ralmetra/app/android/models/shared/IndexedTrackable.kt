package de.ralmetra.app.android.models.shared

/**
 * Data model with an id and a position, used for tracking.
 */
interface IndexedTrackable {
    /**
     * Id and position together identify an item for tracking.
     */
    val id: Int
    val position: Int
}
