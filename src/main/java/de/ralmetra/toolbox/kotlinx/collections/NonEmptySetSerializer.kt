/*
 * Reads and writes a NonEmptySet as an ordinary set of elements and refuses an empty set on
 * decode. Encoding and decoding both go through a single SetSerializer over the element
 * serializer, whose descriptor is reused under the name NonEmptySet.
 */
package de.ralmetra.toolbox.kotlinx.collections

import kotlinx.collections.immutable.toPersistentSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Special [KSerializer] for a [NonEmptySet].
 *
 * This class delegates to a set serializer.
 */
class NonEmptySetSerializer<T : Any>(
    private val elementSerializer: KSerializer<T>,
) : KSerializer<NonEmptySet<T>> {

    private val setSerializer = SetSerializer(elementSerializer)

    override val descriptor: SerialDescriptor =
        SerialDescriptor(
            serialName = "NonEmptySet",
            original = setSerializer.descriptor,
        )

    override fun deserialize(decoder: Decoder): NonEmptySet<T> =
        decoder.decodeSerializableValue(setSerializer)
            .let {
                val s = "Expected to decode a non-empty set of ${elementSerializer.descriptor.serialName}."
                when {
                    // Empty input such as [] throws EmptyCollectionException; otherwise the
                    // decoded set is converted to a persistent set and wrapped.
                    it.isEmpty() -> throw EmptyCollectionException(s)
                    else -> NonEmptySet(it.toPersistentSet())
                }
            }

    /**
     * The value is passed directly because it is itself a Set.
     */
    override fun serialize(encoder: Encoder, value: NonEmptySet<T>) =
        encoder.encodeSerializableValue(setSerializer, value)
}
