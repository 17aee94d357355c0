/*
 * Writes a product under item_ean and item_name into an EventBuilder, then the shared context.
 * Every kind makes the same two calls.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.event.addProduct
import de.ralmetra.tracking.models.ProductTrackable
import de.ralmetra.tracking.models.TrackingContext

class ProductItemEvent(
    val trackable: ProductTrackable,
    val context: TrackingContext,
    val itemEan: String,
    val kind: Int
) : (EventBuilder) -> Unit {
    override fun invoke(event: EventBuilder) {
        when (kind) {
            0 -> {
                event.addProduct(
                    trackable,
                    eanKey = "item_ean",
                    nameKey = "item_name"
                )
                // The product goes in before the context, and itemEan reaches the event only as
                // the componentKey argument of addContext.
                event.addContext(context, componentKey = itemEan)
            }
            else -> {
                event.addProduct(
                    trackable,
                    eanKey = "item_ean",
                    nameKey = "item_name"
                )
                event.addContext(context, componentKey = itemEan)
            }
        }
    }
}
