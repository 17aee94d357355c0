/*
 * Serializes a NonEmptyList as a plain list of its elements and rejects empty input when reading.
 * Both directions delegate to one ListSerializer built from the element serializer, and the
 * descriptor reuses that list's structure under the name NonEmptyList.
 */
package de.ralmetra.toolbox.kotlinx.collections

import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Special [KSerializer] for a [NonEmptyList].
 */
class NonEmptyListSerializer<T : Any>(
    private val elementSerializer: KSerializer<T>,
) : KSerializer<NonEmptyList<T>> {

    private val listSerializer = ListSerializer(elementSerializer)

    override val descriptor: SerialDescriptor =
        SerialDescriptor(
            serialName = "NonEmptyList",
            original = listSerializer.descriptor,
        )

    override fun deserialize(decoder: Decoder): NonEmptyList<T> =
        decoder.decodeSerializableValue(listSerializer)
            .let {
                when {
                    // An empty encoded list such as [] throws EmptyCollectionException, which
                    // names the element's serial name instead of building a list.
                    it.isEmpty() -> throw EmptyCollectionException("Expected to decode a non-empty list of ${elementSerializer.descriptor.serialName}.")
                    else -> NonEmptyList(it.toPersistentList())
                }
            }

    override fun serialize(encoder: Encoder, value: NonEmptyList<T>) =
        encoder.encodeSerializableValue(listSerializer, value)
}
