package de.ralmetra.toolbox.kotlinx.collections

import kotlinx.collections.immutable.PersistentCollection

/**
 * Marks persistent collections that always report being non-empty.
 */
sealed interface NonEmptyCollection<T> : PersistentCollection<T> {

    @Suppress("ktlint:standard:function-expression-body")
    override fun isEmpty(): Boolean {
        // Hard-coded, so implementations must ensure at least one element.
        return false
    }
}
