package de.ralmetra.toolbox.kotlinx.collections

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * The head is required, so the result always holds at least one element, head first.
 */
fun <T> nonEmptyListOf(
    head: T,
    vararg tail: T,
): PersistentList<T> =
    persistentListOf<T>().builder()
        .apply {
            add(head)
            for (element in tail) {
                add(element)
            }
        }
        .build()

fun <T> List<T>.toNonEmptyListOrNull(): PersistentList<T>? {
    // Returns null for empty input.
    return if (isEmpty()) null else toPersistentList()
}
