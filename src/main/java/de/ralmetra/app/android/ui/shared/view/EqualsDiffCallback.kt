/*
 * Compares items with equals for both DiffUtil checks, so an item whose content changes counts as
 * a removal plus an insertion, not an update.
 */
package de.ralmetra.app.android.ui.shared.view

import androidx.recyclerview.widget.DiffUtil

@Deprecated("This is a convenience implementation to faster the migration. It should be replaced with a more efficient comparison in future.")
class EqualsDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
