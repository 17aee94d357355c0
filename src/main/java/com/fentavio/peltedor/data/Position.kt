/*
 * Lists nine screen placements, each paired with a lowercase snake_case string, and converts them
 * to and from that string through a custom serializer. The companion holds one shared serializer
 * instance and a primitive string descriptor that the serializer reports, so encoded data is a
 * bare string rather than an object.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = Position.PositionSerializer::class)
enum class Position(val serialValue: String) {
    TopLeft("top_left"),
    TopCenter("top_center"),
    TopRight("top_right"),
    Left("left"),
    Center("center"),
    Right("right"),
    BottomLeft("bottom_left"),
    BottomCenter("bottom_center"),
    BottomRight("bottom_right");

   
        companion object {
            @JvmField
            val serializer = PositionSerializer()

            @JvmField
            val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Position", PrimitiveKind.STRING)
        }

        class PositionSerializer : KSerializer<Position?> {
            override val descriptor: SerialDescriptor
                get() = Position.descriptor

            // Unknown values decode to null
            override fun deserialize(decoder: Decoder): Position? {
                // The literals here repeat each constant's serialValue rather than reading it, so
                // adding or renaming a constant means changing both places. For example "center"
                // decodes to Center, while "Center" or "middle" fall through to else.
                return when (decoder.decodeString()) {
                    "top_left" -> TopLeft
                    "top_center" -> TopCenter
                    "top_right" -> TopRight
                    "left" -> Left
                    "center" -> Center
                    "right" -> Right
                    "bottom_left" -> BottomLeft
                    "bottom_center" -> BottomCenter
                    "bottom_right" -> BottomRight
                    else -> null
                }
            }

            override fun serialize(encoder: Encoder, value: Position?) {
                // A null value returns before anything is encoded, so nothing is written for it.
                if (value == null) return
                encoder.encodeString(value.serialValue)
            }
        }
    

}
