/*
 * DiffUtil first asks both list sizes, then matches entries by id, and asks the adapter's
 * areContentsEqual only for pairs whose ids matched.
 */
package com.fentavio.peltedor.zentabex.reelslist

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.data.PeltedorGroupItem

/** The bar's diff: the same group by id, the same content as the adapter compares it. */
internal class ItemsDiffCallback(
    private val oldItems: List<PeltedorGroupItem?>,
    private val newItems: List<PeltedorGroupItem?>,
    private val adapter: ReelsListRecyclerView.PeltedorGroupAdapter
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * A null entry yields a null id, so two null entries count as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.areContentsEqual(oldItems[oldItemPosition], newItems[newItemPosition])
}
