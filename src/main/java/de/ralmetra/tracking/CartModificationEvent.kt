/*
 * Writes a cart change into an EventBuilder: first the product fields, then the shared context,
 * with kind choosing the key names.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.event.addProduct
import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.TrackingContext

class CartModificationEvent(
    val trackable: CartModificationTrackable,
    val context: TrackingContext,
    val kind: Int
) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        when (kind) {
            0 -> {
                // Kind 0 names the product under product_name and leaves the EAN key to
                // addProduct's default.
                event.addProduct(
                    trackable,
                    nameKey = "product_name"
                )
                event.addContext(context)
            }
            else -> {
                // Any other kind, including negatives, writes the promotion keys instead.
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
