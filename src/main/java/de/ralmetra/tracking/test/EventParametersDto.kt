/*
 * Serializable request body that carries an event's parameters as JSON elements.
 */
package de.ralmetra.tracking.test

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class EventParametersDto(
    val parameters: Map<String, JsonElement>,
)
