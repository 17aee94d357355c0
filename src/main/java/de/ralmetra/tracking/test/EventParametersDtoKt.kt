/*
 * Converts arbitrary Kotlin values into kotlinx JSON elements, recursing through maps and lists so
 * nested parameter structures keep their shape.
 */
package de.ralmetra.tracking.test

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun Any?.toJsonElement(): JsonElement =
    when (this) {
        null -> JsonNull
        is Number -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Map<*, *> -> JsonObject(this.mapKeys { it.key.toString() }.toJsonElementMap())
        is List<*> -> JsonArray(this.map { it.toJsonElement() })
        else -> JsonPrimitive(this.toString())
    }

fun Map<String, Any?>.toJsonElementMap(): Map<String, JsonElement> =
    this.mapValues { (_, v) -> v.toJsonElement() }
