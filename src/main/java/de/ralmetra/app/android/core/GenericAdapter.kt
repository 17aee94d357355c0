/*
 * A RecyclerView adapter base in which one list of items drives the count, the view types and the
 * binding, so subclasses only have to create holders per view type. submitList swaps in the new
 * list. It then either reports a full data change or, when an item callback is set, diffs the old
 * and new lists with DiffUtil and dispatches only the changed positions.
 */
package de.ralmetra.app.android.core

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class GenericAdapter<I: ListItem> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<I>? = null
        private set
    private var itemCallback: DiffUtil.ItemCallback<I>? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This unchecked cast relies on createBindingViewHolder returning, for each view type, a
        // holder that accepts the items carrying that type.
        val viewHolder = holder as GenericBindingViewHolder<I>
        // RecyclerView only binds positions below getItemCount, which is 0 while items is null.
        viewHolder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBindingViewHolder(parent, viewType)
    }

    abstract fun createBindingViewHolder(parent: ViewGroup, viewType: Int): GenericBindingViewHolder<out I>

    override fun getItemViewType(position: Int): Int {
        return items!![position].viewType
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun submitList(list: List<I>?) {
        // A null list is treated as empty on both sides, so submitting null clears the adapter,
        // and the first diffed submission reports every item as inserted.
        val oldList = items ?: emptyList()
        val newList = list ?: emptyList()
        items = newList
        if (itemCallback == null) {
            notifyDataSetChanged()
        } else {
            // calculateDiff runs on the calling thread, and its cost grows with the sizes of both
            // lists.
            DiffUtil.calculateDiff(MItemCallback(oldList, newList, itemCallback!!))
                .dispatchUpdatesTo(AdapterListUpdateCallback(this))
        }
    }

    /**
     * This only affects later submitList calls and does not re-diff the current items.
     */
    fun setItemCallback(itemCallback: DiffUtil.ItemCallback<I>?) {
        this.itemCallback = itemCallback
    }
    /**
     * Adapts the item-based callback to DiffUtil's position-based one by looking each position up
     * in the two captured lists.
     */
    private class MItemCallback<I: ListItem>(private val oldList: List<I>, private val newList: List<I>, private val itemCallback: DiffUtil.ItemCallback<I>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return itemCallback.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return itemCallback.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])
        }

    }
}
