package de.ralmetra.toolbox.kotlinx.collections

import kotlin.jvm.JvmInline
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.Serializable

/**
 * A [PersistentList] that is never empty.
 */
@JvmInline
@Serializable(with = NonEmptyListSerializer::class)
value class NonEmptyList<T>(private val list: PersistentList<T>) : NonEmptyCollection<T>, PersistentList<T> by list {

    override val size: Int
        get() = list.size

    /**
     * Fixed rather than computed, so callers must pass a non-empty list to the constructor.
     */
    override fun isEmpty(): Boolean = false

    // Adding elements keeps the list non-empty; removals return the plain list, which may be empty.
    override fun add(element: T): PersistentList<T> = NonEmptyList(list.add(element))

    override fun addAll(elements: Collection<T>): PersistentList<T> = NonEmptyList(list.addAll(elements))

    override fun toString(): String = "NonEmptyList(${list.joinToString()})"
}

/**
 * The head is required, so the result always holds at least one element, head first.
 */
fun <T> nonEmptyListOf(
    head: T,
    vararg tail: T,
): NonEmptyList<T> =
    persistentListOf<T>().builder()
        .apply {
            add(head)
            for (element in tail) {
                add(element)
            }
        }
        .build()
        .let(::NonEmptyList)

fun <T> List<T>.toNonEmptyListOrNull(): NonEmptyList<T>? {
    // Returns null for empty input.
    return if (isEmpty()) null else NonEmptyList(toPersistentList())
}
