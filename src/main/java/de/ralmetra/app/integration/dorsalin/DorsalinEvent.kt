/*
 * Holds a Dorsalin event name and its properties. Events are compared, hashed and printed by
 * value, so two events built from equal maps count as the same event.
 */
package de.ralmetra.app.integration.dorsalin

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentMap

class DorsalinEvent(
    val eventType: String,
    properties: PersistentMap<String, Any>
) {
    /**
     * The persistent map passed in is stored under the read-only immutable type, so callers of
     * this property cannot mutate it.
     */
    val properties: ImmutableMap<String, Any> = properties

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DorsalinEvent) return false

        if (eventType != other.eventType) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "DorsalinEvent(eventType=$eventType, properties=$properties)"
    }
}
