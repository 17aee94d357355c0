/*
 * Retail media tracking events. Each subclass fixes an event name and puts its constructor values
 * into an immutable parameter map. The base class stamps every instance with a fresh UUID and the
 * local creation time. Order carries a PurchaseTrackable under the key order; the others carry a
 * tracking token and, for product events, an EAN.
 */
package de.ralmetra.tracking.event

import de.ralmetra.tracking.models.PurchaseTrackable
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

sealed class RetailMediaEvent(
    private val eventName: String,
    override val parameters: ImmutableMap<String, Any>,
) : Event {
    /**
     * Id and date are not part of the data class constructors, so equals and hashCode ignore them:
     * two AdClick events with the same token compare equal.
     */
    private val eventId = UUID.randomUUID()
    override val type = Event.Type.RetailMedia
    override val id get() = eventId
    override val name get() = eventName
    override val date: LocalDateTime = LocalDateTime.now()

    data class Order(val purchaseTrackable: PurchaseTrackable) : RetailMediaEvent(
        eventName = "Order",
        parameters = persistentMapOf("order" to purchaseTrackable),
    )

    data class AdClick(val trackingToken: String) : RetailMediaEvent(
        eventName = "AdClick",
        parameters = persistentMapOf("trackingToken" to trackingToken)
    )

    data class AdImpression(val trackingToken: String) : RetailMediaEvent(
        eventName = "AdImpression",
        parameters = persistentMapOf("trackingToken" to trackingToken)
    )

    data class AddToCart(val ean: String, val trackingToken: String) : RetailMediaEvent(
        eventName = "AddToCart",
        parameters = persistentMapOf("trackingToken" to trackingToken, "ean" to ean)
    )
    /**
     * Uses the same name as AdImpression, and ProductAdClick uses the same name as AdClick; only
     * the extra ean parameter tells them apart.
     */
    data class ProductAdImpression(val ean: String, val trackingToken: String) : RetailMediaEvent(
        eventName = "AdImpression",
        parameters = persistentMapOf("trackingToken" to trackingToken, "ean" to ean)
    )

    data class ProductAdClick(val ean: String, val trackingToken: String) : RetailMediaEvent(
        eventName = "AdClick",
        parameters = persistentMapOf("trackingToken" to trackingToken, "ean" to ean)
    )


}
