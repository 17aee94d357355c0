package de.ralmetra.app.android.ui.shared.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

@Deprecated("optimize for performance! use genericAdapter")
class OptionalSingleViewAdapter<B : ViewBinding, T>(
    inflater: (LayoutInflater, ViewGroup, Boolean) -> B,
    bind: B.(T) -> Unit
) : SingleViewAdapter<B, T>(inflater, bind) {
    private var item: T? = null
    /**
     * The list shows one row while an item is set and none otherwise.
     */
    override fun getItemCount(): Int = if (item != null) 1 else 0
    override fun getItems(): T? = item
    /**
     * A disappearing item notifies a removal, and a new item notifies an insertion. Every other
     * case notifies a change at position 0.
     */
    override fun setItems(items: T?) {
        val oldItem: T? = item
        item = items
        if (items == null && oldItem != null) {
            notifyItemRemoved(0)
        } else if (items != null && oldItem == null) {
            notifyItemInserted(0)
        } else {
            notifyItemChanged(0)
        }
    }
}
