/*
 * Builds a Dorsalin event from a name and parameters and converts it to the integration's
 * DorsalinEvent. Null values are dropped and source "App" is always added, while the id and date
 * are fixed at construction.
 */
package de.ralmetra.tracking.event

import de.ralmetra.app.integration.dorsalin.DorsalinEvent
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentMapOf

class DorsalinTrackingEvent(
    override val name: String,
    parameters: Map<String, Any?>,
) : Event {
    override val id = UUID.randomUUID()
    override val date = LocalDateTime.now()
    /**
     * A null value leaves no key at all rather than a null entry.
     */
    override val parameters = persistentMapOf<String, Any>().mutate { builder ->
        parameters.forEach { (key, value) ->
            if (value == null) return@forEach else builder.put(key, value)
        }

        // Put last, so a caller-supplied "source" is replaced by "App".
        builder.put(EventParam.SOURCE, "App")
    }
    override val type: Event.Type
        get() = Event.Type.Dorsalin

    /**
     * The pairs go through toMap, so with duplicate keys the last pair wins.
     */
    constructor(
        name: String,
        vararg parameters: Pair<String, Any?>
    ) : this(
        name = name,
        parameters = parameters.toMap()
    )

    fun toDorsalinEvent(): DorsalinEvent =
        DorsalinEvent(name, parameters)
}
