/*
 * Wraps a PersistentSet in an inline value class that reports itself as never empty and forwards
 * reads and updates to the wrapped set. Only add and addAll return a NonEmptySet again; the
 * removing updates return the plain persistent set, and clear throws.
 */
package de.ralmetra.oak.models.collections

import kotlinx.collections.immutable.PersistentSet
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A non-empty [PersistentSet].
 */
@Serializable(NonEmptySetSerializer::class)
@JvmInline
value class NonEmptySet<T>(private val set: PersistentSet<T>) :
    NonEmptyCollection<T>,
    PersistentSet<T> {
    override val size
        get() = set.size

    /**
     * Fixed to false rather than asking the wrapped set, so the non-empty rule rests on what is
     * passed to the constructor; NonEmptySetSerializer checks this before wrapping.
     */
    override fun isEmpty() = false

    /**
     * Throws UnsupportedOperationException rather than producing an empty result from a non-empty
     * set.
     */
    override fun clear(): PersistentSet<T> = throw UnsupportedOperationException()

    override fun contains(element: T) = element in set

    override fun containsAll(elements: Collection<T>) = set.containsAll(elements)

    override fun iterator() = set.iterator()

    // Adding keeps the set non-empty, so the result is wrapped again; removing may empty it.
    override fun add(element: T): NonEmptySet<T> = NonEmptySet(set.add(element))

    override fun addAll(elements: Collection<T>): NonEmptySet<T> = NonEmptySet(set.addAll(elements))

    @Suppress("ReturnUnit")
    override fun remove(element: T) = set.remove(element)

    @Suppress("ReturnUnit")
    override fun removeAll(elements: Collection<T>) = set.removeAll(elements)

    override fun removeAll(predicate: (T) -> Boolean) = set.removeAll(predicate)

    /**
     * Like the removals, retaining can drop every element: retainAll(emptyList()) on {1} returns
     * an empty PersistentSet.
     */
    override fun retainAll(elements: Collection<T>) = set.retainAll(elements)

    /**
     * The builder comes from the wrapped set, so building from it yields a plain PersistentSet
     * without the non-empty wrapper.
     */
    override fun builder() = set.builder()

    /**
     * Lists the elements comma-separated, for example NonEmptySet(1, 2).
     */
    override fun toString() = "NonEmptySet(${set.joinToString()})"
}
