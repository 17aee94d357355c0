/*
 * Safe-cast helpers that return the element as the requested JSON type, or null when it is another
 * type.
 */
package com.fentavio.peltedor.util.serialization

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun JsonElement.asJsonArray(): JsonArray? = when (this) {
    is JsonArray -> this
    else -> null
}

internal fun JsonElement.asJsonObject(): JsonObject? = when (this) {
    is JsonObject -> this
    else -> null
}

internal fun JsonElement.asJsonPrimitive(): JsonPrimitive? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> this
    else -> null
}
