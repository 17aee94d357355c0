/*
 * Typed getters on Gson JsonObject built on getSafely and the element converters. A member of the
 * wrong type makes its converter throw IllegalStateException.
 */
package de.ralmetra.app.android.business.util

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * A missing key returns null without calling the converter.
 */
private fun JsonObject.getSafely(name: String, converter: (JsonElement) -> Any?) =
    if (has(name)) converter(get(name))
    else null

/**
 * A missing key or JSON null yields a fresh empty array.
 */
fun JsonObject.getJsonArray(name: String) =
    getSafely(name, JsonArrayElementConverter) as? JsonArray ?: JsonArray()

fun JsonObject.getJsonObject(name: String) =
    getSafely(name, JsonObjectElementConverter) as? JsonObject

fun JsonObject.getString(name: String) =
    getSafely(name, StringElementConverter) as? String

fun JsonObject.getInt(name: String) =
    getSafely(name, NumberElementConverter) as? Int ?: 0

fun JsonObject.getIntOrNull(name: String) =
    getSafely(name, NumberElementConverter) as? Int
