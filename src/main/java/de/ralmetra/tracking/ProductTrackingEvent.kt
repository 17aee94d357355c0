/*
 * Writes a product and then the shared context into an EventBuilder, with kind choosing which keys
 * addProduct uses.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.event.addProduct
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

// kind selects the variant; the last one reports the product as a promotion
class ProductTrackingEvent(
    val trackable: ProductTrackable,
    val context: TrackingContext,
    val kind: Int
) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        when (kind) {
            0 -> {
                // Kinds 0, 1 and 2 make identical calls and leave both key names to addProduct's
                // defaults.
                event.addProduct(trackable)
                event.addContext(context)
            }
            1 -> {
                event.addProduct(trackable)
                event.addContext(context)
            }
            2 -> {
                event.addProduct(trackable)
                event.addContext(context)
            }
            else -> {
                // Any kind outside 0 to 2, including negatives, takes this branch and writes the
                // EAN under promotion_id and the name under promotion_name.
                event.addProduct(
                    trackable,
                    eanKey = "promotion_id",
                    nameKey = "promotion_name"
                )
                event.addContext(context)
            }
        }
    }
}
