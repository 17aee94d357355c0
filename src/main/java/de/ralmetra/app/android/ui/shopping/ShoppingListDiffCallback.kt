/*
 * Tells DiffUtil how to compare shopping list rows when the adapter's list changes. Identity is
 * full equality of the items, and content is then checked on one per-type field.
 */
package de.ralmetra.app.android.ui.shopping

import androidx.recyclerview.widget.DiffUtil
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.android.ui.shopping.ShoppingListItem.BasicPositionItemDisplay
import de.ralmetra.app.android.ui.shopping.ShoppingListItem.ShoppingListHeadline

class ShoppingListDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    // Only called for items that are already the same, so newItem has the type of oldItem
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Position rows take the first branch, so their coupon disruptor state decides a redraw,
        // because their equals ignores that field.
        return if (oldItem is BasicPositionItemDisplay) oldItem.couponDisruptorState == (newItem as BasicPositionItemDisplay).couponDisruptorState
        else if (oldItem is BasicPositionDisplay) oldItem.quantity == (newItem as BasicPositionDisplay).quantity
        else if (oldItem is ShoppingListHeadline) oldItem.count == (newItem as ShoppingListHeadline).count
        else true
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
