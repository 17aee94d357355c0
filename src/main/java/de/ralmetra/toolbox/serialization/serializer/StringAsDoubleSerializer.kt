/*
 * Carries a String model property as a JSON double: written by parsing the text, read back as
 * text.
 */
package de.ralmetra.toolbox.serialization.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A String property that travels as a JSON double (e.g. 42 on the wire is "42" in the model).
 */
object StringAsDoubleSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("StringAsDouble", PrimitiveKind.DOUBLE)

    /**
     * 42.0 survives the Long round trip and reads as "42"; 42.5 truncates to 42, differs, and
     * stays "42.5".
     */
    override fun deserialize(decoder: Decoder): String = decoder.decodeDouble().let { value ->
        if (value.toLong().toDouble() == value) value.toLong().toString() else value.toString()
    }

    /**
     * Text that is not a number throws NumberFormatException here.
     */
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeDouble(value.toDouble())
}
