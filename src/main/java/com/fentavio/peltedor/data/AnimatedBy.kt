/*
 * Serializes the four animation units as lowercase strings through a custom kotlinx serializer:
 * encoding writes each constant's serialValue, and decoding maps the string back to a constant.
 * Decoding only checks for "word", "line" and "letter", so "box" reaches Box through the fallback
 * branch. The companion holds the single string descriptor that the serializer returns.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(AnimatedBy.AnimatedBySerializer::class)
internal enum class AnimatedBy (val serialValue: String){
    Box ("box"),
    Line ("line"),
    Word ("word"),
    Letter ("letter");

    companion object {
        val serializer = AnimatedBySerializer

        val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("AnimatedBy", PrimitiveKind.STRING)
    }

    internal object AnimatedBySerializer : KSerializer<AnimatedBy> {
        override val descriptor: SerialDescriptor
            get() = AnimatedBy.descriptor

        override fun serialize(encoder: Encoder, value: AnimatedBy) {
            encoder.encodeString(value.serialValue)
        }

        // Unknown values fall back to Box
        override fun deserialize(decoder: Decoder): AnimatedBy {
            // The match is exact and case-sensitive, so "Word" or " line" decodes to Box.
            return when (decoder.decodeString()) {
                "word" -> Word
                "line" -> Line
                "letter" -> Letter
                else -> Box
            }
        }
    }
}
