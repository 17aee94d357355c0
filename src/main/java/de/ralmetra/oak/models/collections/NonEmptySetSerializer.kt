/*
 * Mirrors the list serializer for sets. Decoding goes through a standard set serializer for the
 * elements, rejects an empty result and wraps the rest as a persistent set in NonEmptySet.
 * Encoding writes the value as an ordinary set.
 */
package de.ralmetra.oak.models.collections

import kotlinx.collections.immutable.toPersistentSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A kotlinx.serialization serializer for [NonEmptySet]s.
 */
class NonEmptySetSerializer<T>(private val elementSerializer: KSerializer<T>) :
    KSerializer<NonEmptySet<T>> {
    private val setSerializer = SetSerializer(elementSerializer)
    /**
     * Takes the set descriptor's structure under a new serial name, so the encoded form matches a
     * plain set.
     */
    override val descriptor = SerialDescriptor(
        serialName = "NonEmptySet",
        setSerializer.descriptor,
    )

    override fun deserialize(decoder: Decoder): NonEmptySet<T> {
        val collection = decoder.decodeSerializableValue(setSerializer)
        // Duplicates are merged during decoding, so the input [1, 1] gives one element and passes;
        // only input without elements, such as [], throws here.
        if (collection.isEmpty()) {
            throw EmptyCollectionException("Expected to decode a non-empty set of ${elementSerializer.descriptor.serialName}.")
        }
        return NonEmptySet(
            collection
                .toPersistentSet(),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: NonEmptySet<T>,
    ) = encoder
        .encodeSerializableValue(setSerializer, value)
}
