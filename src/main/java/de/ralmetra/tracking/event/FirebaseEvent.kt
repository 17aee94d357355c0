/*
 * Immutable Firebase event. id and date default to fresh values but can be passed in, and unlike
 * type they take part in data-class equality.
 */
package de.ralmetra.tracking.event

import java.time.LocalDateTime
import java.util.UUID
import kotlinx.collections.immutable.ImmutableMap

data class FirebaseEvent(
    override val name: String,
    override val parameters: ImmutableMap<*, *>,
    override val id: UUID = UUID.randomUUID(),
    override val date: LocalDateTime = LocalDateTime.now(),
) : Event {
    override val type = Event.Type.Firebase
}
