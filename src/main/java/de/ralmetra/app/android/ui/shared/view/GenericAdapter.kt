/*
 * Backs a RecyclerView with a list of ListItem rows. Assigning items diffs the old list against
 * the new one, dispatches the resulting updates, then tells the listener. Each row's viewType goes
 * through getItemViewType into the subclass's createViewHolder, and the holder that call returns
 * binds the row itself. The optional Listener is told of every created holder, every bind and
 * every items change.
 */
package de.ralmetra.app.android.ui.shared.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * An abstract adapter implementation providing generic features like diff util and interaction
 * listener. Holders bind any ListItem, so adapters with several row types may return holders of
 * different item types.
 */
abstract class GenericAdapter<I : ListItem>(
    initialCount: Int
) : RecyclerView.Adapter<GenericViewHolder<*>>() {

    lateinit var callback: (Int) -> Unit

    var listener: Listener<I>? = null

    var items: List<ListItem> = emptyList()
        set(value) {
            // The field is replaced before the diff is dispatched because RecyclerView may read
            // getItemCount and items while it applies the updates. onItemsChanged fires only after
            // those updates are applied.
            val oldItems = field
            field = value
            // With DefaultItemCallback, rows of equal viewType count as the same item. So
            // replacing a single viewType 1 row with an unequal viewType 1 row is dispatched as a
            // change at position 0, not as a removal plus an insertion. The true argument turns on
            // move detection.
            DiffUtil.calculateDiff(DiffUtilCallback<ListItem>(oldItems, value, itemCallback), true)
                .dispatchUpdatesTo(this)
            listener?.onItemsChanged()
        }

    // Overridable item callback to deliver custom behavior
    open var itemCallback: DiffUtil.ItemCallback<ListItem> = DefaultItemCallback()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: GenericViewHolder<*>, position: Int) {
        holder.bind(items[position])
        listener?.onBound(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // The listener is called once for each new holder, before that holder is ever bound.
        return createViewHolder(viewType, inflater, parent)
            .apply { listener?.onViewHolderCreated(this) }
    }

    abstract fun createViewHolder(
        viewType: Int,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GenericViewHolder<*>

    class DiffUtilCallback<I : ListItem>(
        val oldList: List<ListItem>,
        val newList: List<ListItem>,
        val itemCallback: DiffUtil.ItemCallback<ListItem>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            itemCallback.areContentsTheSame(
                oldList[oldItemPosition],
                newList[newItemPosition]
            )

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            itemCallback.areItemsTheSame(
                oldList[oldItemPosition],
                newList[newItemPosition]
            )
    }

    class DefaultItemCallback<I : ListItem> : DiffUtil.ItemCallback<I>() {

        override fun areItemsTheSame(oldItem: I, newItem: I): Boolean =
            oldItem.viewType == newItem.viewType

        override fun areContentsTheSame(oldItem: I, newItem: I): Boolean =
            oldItem == newItem
    }

    interface Listener<I : ListItem> {
        fun onViewHolderCreated(holder: GenericViewHolder<*>) {}
        fun onBound(holder: GenericViewHolder<*>) {}
        fun onItemsChanged() {}
    }
}
