/*
 * Wraps a color int for kotlinx serialization: ColorData.Serializer passes both directions to
 * HexColorSerializer, which parses a hex string into an int and writes an int back as eight
 * uppercase hex digits, alpha first.
 */
package com.fentavio.peltedor.data

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A color given by the API as a hex string ("#RRGGBB" or "#AARRGGBB", the '#' optional).
 */
@Serializable(with = ColorData.Serializer::class)
internal data class ColorData(val color: Int) {

    internal object Serializer : KSerializer<ColorData> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ColorData", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): ColorData = ColorData(HexColorSerializer.deserialize(decoder))

        override fun serialize(encoder: Encoder, value: ColorData) = HexColorSerializer.serialize(encoder, value.color)
    }
}

/**
 * Reads and writes a color int as a hex string.
 */
internal object HexColorSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("HexColor", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Int {
        val text = decoder.decodeString().trim()
        // A missing '#' is added first, so "FF0000" reads as opaque red; Color.parseColor throws
        // IllegalArgumentException on unparsable text, failing the decode.
        return Color.parseColor(if (text.startsWith("#")) text else "#$text")
    }

    override fun serialize(encoder: Encoder, value: Int) {
        // %08X always writes alpha, so 0xFFFF0000 becomes "#FFFF0000", which deserialize reads
        // back to the same int.
        encoder.encodeString(String.format("#%08X", value))
    }
}
