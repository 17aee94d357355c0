/*
 * A deprecated ListAdapter built from two lambdas: one inflates a ViewBinding for each holder and
 * the other binds one item to it. The given DiffUtil item callback decides which rows change when
 * a new list is submitted, and every row uses the same view type.
 */
package de.ralmetra.app.android.ui.shared.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

@Deprecated(
    "Use simplifyAdapter extension function instead of this class in order to avoid heavy generics"
)
class SimpleAdapter<B : ViewBinding, T>(
    private val inflater: (
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ) -> B,
    itemCallback: DiffUtil.ItemCallback<T>,
    private val bind: (binding: B, item: T) -> Unit
) : ListAdapter<T, SimpleAdapter.SimpleHolder<B, T>>(itemCallback) {

    override fun onBindViewHolder(holder: SimpleHolder<B, T>, position: Int) {
        // Each holder carries the bind lambda it was created with, so binding goes through
        // holder.doBind rather than the adapter field.
        holder.doBind(holder.binding, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder<B, T> {
        val binding =
            inflater(LayoutInflater.from(parent.context), parent, false)
        return SimpleHolder(bind, binding)
    }

    class SimpleHolder<B : ViewBinding, T>(
        val doBind: (binding: B, item: T) -> Unit,
        val binding: B
    ) : RecyclerView.ViewHolder(binding.root)
}
