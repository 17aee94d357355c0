package com.fentavio.peltedor.storylypresenter.storylylayer

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.data.StoryItem

/**
 * Compares the stories of the layer container before and after a change: a story is the same
 * page when its id is, and its page is rebound when the story changed.
 */
internal class PeltedorLayerDiffCallback(
    private val oldStories: List<StoryItem>,
    private val newStories: List<StoryItem>,
    @Suppress("unused") private val adapter: PeltedorLayerContainerRecyclerView.PeltedorLayerContainerAdapter
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldStories.size

    override fun getNewListSize(): Int = newStories.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldStories[oldItemPosition].id == newStories[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldStories[oldItemPosition] == newStories[newItemPosition]
}
