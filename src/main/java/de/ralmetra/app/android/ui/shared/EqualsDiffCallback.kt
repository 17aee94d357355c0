/*
 * Uses equals for both checks, so a changed item counts as removed and inserted rather than
 * updated in place.
 */
package de.ralmetra.app.android.ui.shared

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class EqualsDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
