/*
 * Kinds of receipt line, each paired with the string it has in JSON; the class-level JsonAdapter
 * makes Gson write any LineType through Serializer rather than by its constant name.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.enums

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

@JsonAdapter(LineType.Serializer::class)
enum class LineType(val jsonValue: String) {
    /**
     * These names match jsonValue, so JSON that Gson reads with its default enum handling maps
     * back to the same constants.
     */
    @SerializedName("Default")
    DefaultLine("Default"),
    @SerializedName("Text")
    TextLine("Text"),
    @SerializedName("Discount")
    DiscountLine("Discount");

    internal class Serializer : JsonSerializer<LineType> {
        override fun serialize(
            src: LineType,
            typeOfSrc: Type?,
            context: JsonSerializationContext
        ): JsonElement {
            // Writes the plain jsonValue string, so DefaultLine becomes "Default" rather than
            // "DefaultLine".
            return context.serialize(src.jsonValue)
        }

    }
}
