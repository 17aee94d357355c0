/*
 * Maps a two-value direction to short text, with the companion object serving as its serializer so
 * kotlinx.serialization writes and reads serialValue instead of the enum name.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AnimationDirection.AnimationDirectionSerializer::class)
enum class AnimationDirection(val serialValue: String) {
    Ascending("asc"),
    Descending("desc");

    companion object AnimationDirectionSerializer : KSerializer<AnimationDirection> {
        /**
         * A primitive string kind makes formats emit a bare string, such as "desc" in JSON.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AnimationDirection", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: AnimationDirection) {
            encoder.encodeString(value.serialValue)
        }

        override fun deserialize(decoder: Decoder): AnimationDirection {
            // Only an exact "asc" yields Ascending; "desc", "ASC" or any other text decodes as
            // Descending.
            return if (decoder.decodeString() == "asc") Ascending else Descending
        }
    }
}
