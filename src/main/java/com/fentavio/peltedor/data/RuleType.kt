/*
 * Maps rule kinds to and from their serialized strings through a hand-written serializer that
 * reads and writes serialValue.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RuleType.Serializer::class)
internal enum class RuleType(val serialValue: String) {
    SELECT("select");

    companion object Serializer : KSerializer<RuleType> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RuleType", PrimitiveKind.STRING)

        /**
         * Every decoded string maps to SELECT, including any value other than "select".
         */
        override fun deserialize(decoder: Decoder): RuleType = when (decoder.decodeString()) {
            "select" -> SELECT
            else -> SELECT
        }

        override fun serialize(encoder: Encoder, value: RuleType) {
            // Writes serialValue, so SELECT is encoded as "select" and decodes back to SELECT.
            encoder.encodeString(value.serialValue)
        }
    }
}
