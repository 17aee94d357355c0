/*
 * Wraps Adjust SDK events as tracking events. Each subclass fixes an AdjustToken. The base class
 * stamps a random id and the creation time, and copies the given parameters with the token name
 * added under "Token". toSdkEvent builds the SDK event from the token for a Tracking.Environment,
 * and Purchase extends it to attach revenue.
 */
package de.ralmetra.tracking.event

import com.adjust.sdk.AdjustEvent as AdjustSdkEvent
import de.ralmetra.tracking.Tracking
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap

abstract class AdjustEvent(
    val adjustToken: AdjustToken,
    parameters: PersistentMap<*, *> = persistentMapOf<Any?, Any?>(),
) : Event {

    class JustToken(
        adjustToken: AdjustToken
    ) : AdjustEvent(adjustToken)

    class Purchase(
        val revenue: Double?,
        val currency: String?,
    ) : AdjustEvent(
        adjustToken = AdjustToken.Purchase,
        parameters = persistentMapOf(
            "Revenue" to revenue,
            "Currency" to currency,
        ),
    ) {
        override fun toSdkEvent(environment: Tracking.Environment): AdjustSdkEvent =
            super.toSdkEvent(environment).apply {
                // Revenue is set only when both values are non-null. Otherwise the SDK event
                // carries just the token, while the parameter map still holds the null Revenue and
                // Currency entries.
                if (this@Purchase.revenue != null && this@Purchase.currency != null) {
                    setRevenue(this@Purchase.revenue, this@Purchase.currency)
                }
            }
    }

    override val id: UUID = UUID.randomUUID()
    override val date: LocalDateTime = LocalDateTime.now()
    /**
     * "Token" is put after the caller's entries, so it replaces any "Token" passed in. For
     * example, Purchase ends with Revenue, Currency and Token.
     */
    override val parameters: PersistentMap<*, *> = parameters.toMutableMap()
        .apply {
            put("Token", adjustToken.name)
        }
        .toPersistentMap()
    override val type: Event.Type = Event.Type.Adjust
    override val name: String = adjustToken.name

    /**
     * An override must start from super so the SDK event keeps the environment-specific token.
     */
    open fun toSdkEvent(environment: Tracking.Environment): AdjustSdkEvent =
        AdjustSdkEvent(adjustToken.tokenFor(environment))
}
