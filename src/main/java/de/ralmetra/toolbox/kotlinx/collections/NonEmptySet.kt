package de.ralmetra.toolbox.kotlinx.collections

import kotlin.jvm.JvmInline
import kotlinx.collections.immutable.PersistentSet
import kotlinx.serialization.Serializable

/**
 * A [PersistentSet] that is never empty.
 */
@JvmInline
@Serializable(with = NonEmptySetSerializer::class)
value class NonEmptySet<T>(private val set: PersistentSet<T>) : NonEmptyCollection<T>, PersistentSet<T> by set {

    override val size: Int
        get() = set.size

    /**
     * Fixed rather than computed, so callers must pass a non-empty set to the constructor.
     */
    override fun isEmpty(): Boolean = false

    override fun contains(element: T): Boolean = set.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = set.containsAll(elements)

    override fun iterator(): Iterator<T> = set.iterator()

    // Adding elements keeps the set non-empty
    override fun add(element: T): PersistentSet<T> = NonEmptySet(set.add(element))

    /**
     * Existing elements are kept, so the result stays non-empty even when elements is empty.
     */
    override fun addAll(elements: Collection<T>): PersistentSet<T> = NonEmptySet(set.addAll(elements))

    // Removing an element may leave the set empty, so the plain set is returned
    override fun remove(element: T): PersistentSet<T> = set.remove(element)

    override fun builder(): PersistentSet.Builder<T> = set.builder()

    override fun toString(): String = "NonEmtpySet(${set.joinToString()})"
}
