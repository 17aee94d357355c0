/*
 * Writes an item's identifier and position into an EventBuilder; kind chooses the key names and
 * whether counting starts at 0 or 1.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder

// kind 1 reports a landing page position, the others a gallery position
class GalleryPositionEvent(
    val ean: String,
    val position: Int,
    val kind: Int
): (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        when (kind) {
            0 -> {
                event.putString("ean", ean)
                // Gallery positions count from 1, so index 0 is reported as 1.
                event.putInt("gallery_position", position + 1)
            }
            1 -> {
                event.putString("landingpage_name", ean)
                // Here ean holds the landing page name, and the position is written unchanged.
                event.putInt("position", position)
            }
            else -> {
                event.putString("ean", ean)
                event.putInt("gallery_position", position + 1)
            }
        }
    }
}
