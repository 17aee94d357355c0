/*
 * Defines four text background shapes, each with a lowercase label, and a custom string serializer
 * that maps each shape to its label and back. The companion holds the primitive string descriptor
 * and a reference to the serializer object, and the serializer reads its descriptor from the
 * companion.
 */
package com.fentavio.peltedor.config.styling

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = TextBackgroundType.TextBackgroundTypeSerializer::class)
internal enum class TextBackgroundType(val label: String) {
    SHARP("sharp"),
    SOFT("soft"),
    ROUND("round"),
    RETRO("retro");

    internal companion object {
        internal val serializer = TextBackgroundTypeSerializer
        internal val descriptor = PrimitiveSerialDescriptor(
            "PeltedorTextBackgroundType",
            PrimitiveKind.STRING
        )
    }

    // Unknown labels decode to null; a null value encodes as "none"
    internal object TextBackgroundTypeSerializer : KSerializer<TextBackgroundType?> {
        /**
         * Reuses the companion's string descriptor, so both expose the serial name
         * PeltedorTextBackgroundType.
         */
        override val descriptor get() = TextBackgroundType.descriptor

        override fun deserialize(decoder: Decoder): TextBackgroundType? {
            // Matching is exact and case-sensitive, so "Sharp" decodes to null, and so does
            // "none", which turns a serialized null back into null.
            return when (decoder.decodeString()) {
                "sharp" -> SHARP
                "soft" -> SOFT
                "round" -> ROUND
                "retro" -> RETRO
                else -> null
            }
        }

        override fun serialize(encoder: Encoder, value: TextBackgroundType?) {
            // Each label is the same string the deserializer checks for, so ROUND encodes as
            // "round" and decodes back to ROUND.
            encoder.encodeString(value = value?.label ?: "none")
        }
    }
}
