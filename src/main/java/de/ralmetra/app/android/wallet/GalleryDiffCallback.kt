/*
 * DiffUtil callback that matches items by equals. Contents always count as unchanged, so only
 * inserts, removals and moves are dispatched, never change notifications for kept items.
 */
package de.ralmetra.app.android.wallet

import androidx.recyclerview.widget.DiffUtil

class GalleryDiffCallback<I> (
        private val oldItems: List<I>,
        private val newItems: List<I>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        return oldItems[oldPos] == newItems[newPos]
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        return true
    }
}
