/*
 * Lets a BigDecimal travel through JSON only. It writes the value as a JSON string primitive built
 * from toPlainString, and reads back the literal text of whatever primitive it finds. Neither
 * direction goes through a double, so digits and scale are kept. Encoders and decoders of any
 * other format are rejected with a SerializationException.
 */
package de.ralmetra.oak.serializers

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object JsonBigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): BigDecimal {
        // Ensure the format used is JSON
        if (decoder !is JsonDecoder) throw SerializationException("BigDecimal can only be deserialized from JSON, but tried to deserialize with $decoder")
        // content gives the literal text whether the value arrived quoted or as a bare number, so
        // "0.10" and 0.10 both yield 0.10 with scale 2. Text that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        return BigDecimal(decoder.decodeJsonElement().jsonPrimitive.content)
    }

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // Ensure the format used is JSON
        if (encoder !is JsonEncoder) throw SerializationException("BigDecimal can only be serialized to JSON, but tried to serialize with $encoder")
        // toPlainString never uses exponent notation, so 1E+3 is written as "1000".
        encoder.encodeJsonElement(JsonPrimitive(value.toPlainString()))
    }
}
