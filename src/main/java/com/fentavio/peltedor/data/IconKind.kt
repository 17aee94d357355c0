/*
 * Maps a two-value icon enum to lowercase string tokens for kotlinx.serialization, using a
 * nullable custom serializer that writes each constant's token and reads tokens back by exact
 * match.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = IconKind.IconKindSerializer::class)
internal enum class IconKind(val value: String) {

    /**
     * The string value, not the constant name, is what gets encoded, so Pin is written as "pin".
     */
    Pin("pin"),
    Star("star");

    class IconKindSerializer : KSerializer<IconKind?> {
        override val descriptor: SerialDescriptor
            get() = IconKind.descriptor

        override fun serialize(encoder: Encoder, value: IconKind?) {
            // A null value returns before any encoder call, so nothing is written for it.
            if (value == null) {
                return
            }
            encoder.encodeString(value.value)
        }

        // Unknown values decode to null
        override fun deserialize(decoder: Decoder): IconKind? {
            val iconKind = decoder.decodeString()
            // Matching is case-sensitive, so "Pin" or "PIN" also decode to null.
            return when (iconKind) {
                "pin" -> Pin
                "star" -> Star
                else -> null
            }
        }
    }

    companion object {
        val serializer = IconKindSerializer()
        val descriptor = PrimitiveSerialDescriptor("PinIcon", PrimitiveKind.STRING)
    }
}
