/*
 * Delegates the wire format of a NonEmptyList to a standard list serializer built from the element
 * serializer, and adds a non-empty check when decoding. Encoding writes the value unchanged as an
 * ordinary list.
 */
package de.ralmetra.oak.models.collections

import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A kotlinx.serialization serializer for [NonEmptyList]s.
 */
class NonEmptyListSerializer<T>(private val elementSerializer: KSerializer<T>) :
    KSerializer<NonEmptyList<T>> {
    private val listSerializer = ListSerializer(elementSerializer)
    /**
     * Reuses the list descriptor's structure under its own serial name, so formats lay out a
     * NonEmptyList exactly like a list of the same elements.
     */
    override val descriptor = SerialDescriptor(
        serialName = "NonEmptyList",
        listSerializer.descriptor,
    )

    override fun deserialize(decoder: Decoder): NonEmptyList<T> {
        val collection = decoder.decodeSerializableValue(listSerializer)
        // An empty input, such as the JSON array [] with Int elements, fails here with a message
        // naming kotlin.Int; EmptyCollectionException is an IllegalArgumentException.
        if (collection.isEmpty()) {
            throw EmptyCollectionException("Expected to decode a non-empty list of ${elementSerializer.descriptor.serialName}.")
        }
        // The decoded list is copied into a persistent list before it is wrapped.
        return NonEmptyList(
            collection
                .toPersistentList(),
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: NonEmptyList<T>,
    ) = encoder
        .encodeSerializableValue(listSerializer, value)
}
