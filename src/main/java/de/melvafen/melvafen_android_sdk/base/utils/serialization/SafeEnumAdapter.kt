/*
 * Gson serializer and deserializer for an enum. Names are matched case-insensitively, and unknown
 * names or non-primitive JSON fall back to undefinedValue, while JSON null stays null. Writing
 * emits the constant's exact name.
 */
package de.melvafen.melvafen_android_sdk.base.utils.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import kotlin.reflect.KClass

/**
 * Enum adapter that maps values unknown to this SDK version to [undefinedValue] instead of failing
 * the whole response.
 */
internal class SafeEnumAdapter<T : Enum<T>>(
    private val enumClass: KClass<T>,
    private val undefinedValue: T
) : JsonDeserializer<T>, JsonSerializer<T> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T? {
        if (json == null || json.isJsonNull) return null
        val name = if (json.isJsonPrimitive) json.asString else return undefinedValue
        // Example: with a constant OPEN, "open" and "Open" both give OPEN. A name that matches no
        // constant gives undefinedValue.
        return enumClass.java.enumConstants?.firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: undefinedValue
    }

    override fun serialize(src: T?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        if (src == null) JsonNull.INSTANCE else JsonPrimitive(src.name)
}
