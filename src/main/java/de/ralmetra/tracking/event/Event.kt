/*
 * Shared contract of tracking events: identity, timestamp, name, parameter map and the Type naming
 * the backend that handles the event.
 */
package de.ralmetra.tracking.event

import java.time.LocalDateTime
import java.util.UUID
import kotlinx.collections.immutable.ImmutableMap

interface Event {
    val id: UUID
    val date: LocalDateTime
    val name: String
    val parameters: ImmutableMap<*, *>
    val type: Type

    enum class Type {
        Adjust,
        Bloomreach,
        Firebase,
        RetailMedia,
        Dorsalin,
    }
}
