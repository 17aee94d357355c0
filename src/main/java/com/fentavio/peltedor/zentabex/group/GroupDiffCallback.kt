package com.fentavio.peltedor.zentabex.group

import androidx.recyclerview.widget.DiffUtil
import com.fentavio.peltedor.data.PeltedorGroupItem

internal class GroupDiffCallback(
    private val oldList: List<PeltedorGroupItem?>,
    private val newList: List<PeltedorGroupItem?>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity is the group id (the model holds no separate custom id); two null entries count as
     * the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition]?.id == newList[newItemPosition]?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The whole item is compared, so changes to any field mark the item as changed.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
