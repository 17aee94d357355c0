/*
 * An item's position in a list and the last position in that list.
 */
package de.ralmetra.tracking.models

interface IndexedTrackable {
    val position: Int
    val maxPosition: Int
}
