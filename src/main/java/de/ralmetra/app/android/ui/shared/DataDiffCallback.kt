/*
 * Diffs list items by a caller-given key: items with equal keys are the same row, and equals
 * decides whether that row's content changed.
 */
package de.ralmetra.app.android.ui.shared

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class DataDiffCallback<T : Any>(
    private val identifyItem: (T) -> Any
) : DiffUtil.ItemCallback<T>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        identifyItem(oldItem) == identifyItem(newItem)
}
