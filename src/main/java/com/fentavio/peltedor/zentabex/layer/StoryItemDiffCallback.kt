/*
 * Compares two story lists for DiffUtil using only story ids, so position size and identity come
 * from the two lists given at construction.
 */
package com.fentavio.peltedor.zentabex.layer

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.data.StoryItem

internal class StoryItemDiffCallback(
    private val oldList: List<StoryItem?>,
    private val newList: List<StoryItem?>,
    adapter: ReelsLayerContainerRecyclerView.PeltedorGroupAdapter
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition]?.id == newList[newItemPosition]?.id

    /**
     * Content equality is the same id test, so a story that keeps its id but changes other fields
     * counts as unchanged; two null entries also compare equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition]?.id == newList[newItemPosition]?.id
    }
}
