/*
 * A deprecated RecyclerView adapter that always shows exactly one row. That row is bound with the
 * whole items list, which may be null, rather than one item per row. Setting items rebinds that
 * row.
 */
package de.ralmetra.app.android.ui.shared.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

@Deprecated("Use simplifyAdapter extension functions instead of this class in order to avoid heavy generics")
open class SingleViewAdapter<B : ViewBinding, T>(
    private val inflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> B,
    private val bind: (binding: B, items: List<T>?) -> Unit
) : RecyclerView.Adapter<SingleViewAdapter<B, T>.ViewHolder>() {

    open var items: List<T>? = null
        set(value) {
            field = value
            // Every assignment calls notifyItemChanged(0), even for the same list, and the row
            // stays in place when the list is null or empty.
            notifyItemChanged(0)
        }

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind.invoke(holder.binding, items)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = inflater.invoke(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Fixed at one row whatever items holds, which is why onBindViewHolder ignores position.
        return 1
    }

    inner class ViewHolder(
        internal val binding: B
    ) : RecyclerView.ViewHolder(binding.root)
}
