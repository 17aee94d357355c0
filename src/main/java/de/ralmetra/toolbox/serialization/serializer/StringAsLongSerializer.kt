package de.ralmetra.toolbox.serialization.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A String property that travels as a JSON long (e.g. 42 on the wire is "42" in the model).
 */
object StringAsLongSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("StringAsLong", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): String = decoder.decodeLong().toString()

    override fun serialize(encoder: Encoder, value: String) = encoder.encodeLong(value.toLong())
}
