/*
 * Diff rules for list adapters: rows count as the same item when their selected keys are equal,
 * and as unchanged when the items are equal.
 */
package de.ralmetra.toolbox.android.view

import androidx.recyclerview.widget.DiffUtil

internal class DataDiffCallback<T>(
    private val keySelector: (T) -> Any?
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(
        oldItem: T & Any,
        newItem: T & Any
    ): Boolean {
        // Two null keys also count as equal, so such rows match each other.
        return keySelector(oldItem) == keySelector(newItem)
    }

    override fun areContentsTheSame(
        oldItem: T & Any,
        newItem: T & Any
    ): Boolean {
        return oldItem == newItem
    }
}
