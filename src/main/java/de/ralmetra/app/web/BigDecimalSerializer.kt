/*
 * Converts BigDecimal for kotlinx.serialization, keeping the exact decimal text in JSON and
 * falling back to a double for other formats.
 */
package de.ralmetra.app.web

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: Decoder): BigDecimal {
        return if (decoder is JsonDecoder) {
            // Reading the raw primitive content accepts both 12.50 and "12.50" and keeps the
            // scale, so BigDecimal("12.50") is not rounded through a double.
            val content = decoder.decodeJsonElement().jsonPrimitive.content
            BigDecimal(content)
        } else {
            BigDecimal(decoder.decodeDouble().toString())
        }
    }

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        if (encoder is JsonEncoder) {
            // toPlainString avoids exponent form, so 1E+3 is written as "1000"; a JsonPrimitive
            // built from a String is a JSON string, so the value goes out quoted.
            encoder.encodeJsonElement(JsonPrimitive(value.toPlainString()))
        } else {
            encoder.encodeDouble(value.toDouble())
        }
    }
}
