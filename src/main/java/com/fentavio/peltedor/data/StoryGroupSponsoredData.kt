/*
 * Serializes a pair of optional strings, tag and description, with a hand-written serializer.
 * Deserialization reads element indices until the decoder reports it is done, so fields may arrive
 * in any order or be missing, and a missing field stays null. Serialization writes a field only
 * when it is non-null or the format asks for default values to be encoded.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Sponsored stories feature
@Serializable(with = StoryGroupSponsoredData.StoryGroupSponsoredDataSerializer::class)
internal data class StoryGroupSponsoredData(
    val tag: String? = null,
    val description: String? = null
) {
    internal object StoryGroupSponsoredDataSerializer : KSerializer<StoryGroupSponsoredData> {

        /**
         * The order of the elements fixes the indices used below: 0 is tag and 1 is description.
         */
        override val descriptor = buildClassSerialDescriptor(
            "com.fentavio.peltedor.data.StoryGroupSponsoredData"
        ) {
            element<String?>(elementName = "tag", isOptional = true)
            element<String?>(elementName = "description", isOptional = true)
        }

        override fun deserialize(decoder: Decoder): StoryGroupSponsoredData {
            var tag: String? = null
            var description: String? = null

            decoder.beginStructure(descriptor).run {
                while (true) {
                    // Indices come from this descriptor, so any value other than 0, 1 or
                    // DECODE_DONE stops decoding with a SerializationException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> tag = decodeNullableSerializableElement(descriptor, index, String.serializer(), tag)
                        1 -> description = decodeNullableSerializableElement(descriptor, index, String.serializer(), description)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
                // endStructure runs after the loop, so the decoder closes the structure before the
                // object is built.
                endStructure(descriptor)
            }

            return StoryGroupSponsoredData(
                tag = tag,
                description = description
            )
        }

        override fun serialize(encoder: Encoder, value: StoryGroupSponsoredData) {
            encoder.beginStructure(descriptor).run {
                // A null tag is left out unless the format's shouldEncodeElementDefault check
                // returns true, in which case an explicit null is written.
                if (shouldEncodeElementDefault(descriptor, 0) || value.tag != null) {
                    encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.tag)
                }

                if (shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
                    encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
                }
                endStructure(descriptor)
            }
        }
    }
}
