/*
 * Converts the layer kind to and from a bare string through a custom serializer on the enum's
 * companion: encoding writes each constant's serialValue, and decoding maps the string back to a
 * constant.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = LayerType.Serializer::class)
internal enum class LayerType(val serialValue: String) {

    CTA("cta"),
    Sheet("sheet");

    companion object Serializer : KSerializer<LayerType> {
        /**
         * The descriptor declares a primitive string, so a layer appears in the output as a plain
         * value, not as an object.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CTAType", PrimitiveKind.STRING)

        // Any value other than "cta" is read as Sheet.
        override fun deserialize(decoder: Decoder): LayerType {
            return when(decoder.decodeString()) {
                "cta" -> CTA
                else -> Sheet
            }
        }

        override fun serialize(encoder: Encoder, value: LayerType) {
            // Sheet encodes as "sheet", which decodes back to Sheet through the fallback branch.
            encoder.encodeString(value.serialValue)
        }
    }
}
