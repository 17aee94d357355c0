/*
 * Shows zero or one row. The base adapter's items are mapped onto a single nullable item, and the
 * binder handed to the base binds only the first element.
 */
package de.ralmetra.app.android.ui.shared.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

@Deprecated("optimize for performance! use genericAdapter")
class OptionalSingleViewAdapter<B : ViewBinding, T>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
    bind: B.(T) -> Unit
) : SingleViewAdapter<B, T>(inflater, { binding, items -> items?.firstOrNull()?.let { binding.bind(it) } }) {
    override fun getItemCount(): Int = if (item != null) 1 else 0

    // The base binds from its items: the one item, as a one-row list.
    override var items: List<T>?
        get() = item?.let { listOf(it) }
        set(value) {
            item = value?.firstOrNull()
        }

    var item: T? = null
        set(value) {
            val oldItem: T? = field
            field = value
            // Going from null to a value inserts row 0, and going from a value to null removes it.
            // Any other assignment notifies row 0 as changed.
            if (value == null && oldItem != null) {
                notifyItemRemoved(0)
            } else if (value != null && oldItem == null) {
                notifyItemInserted(0)
            } else {
                notifyItemChanged(0)
            }
        }
}
