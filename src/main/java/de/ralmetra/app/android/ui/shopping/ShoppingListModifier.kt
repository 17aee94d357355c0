/*
 * Edits the adapter's item list in place, and kind chooses how. Kind 0 expands a headline by
 * putting its stored children back after it, and kind 1 collapses one by taking its children out
 * and handing them to the item controller. Any other kind rebuilds the whole list from a
 * ShoppingListModel. The controller holds collapsed children by headline type, so an expand
 * restores what the last collapse or rebuild stored for that type.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.ui.shared.view.ListItem


class ShoppingListModifier(
    @JvmField val adapter: ShoppingAdapter,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : ShoppingAdapter.ModifyListAction {
    override fun modifyList(itemList: ArrayList<ListItem>) {
        val items = itemList
        when (kind) {
            0 -> {
                val headline = payload as ShoppingListItem.ShoppingListHeadline
                // If the headline is not in the list, indexOf gives -1, so start is 0 and the
                // children are inserted at the top.
                val start =
                    items.indexOf(headline) + 1
                items.addAll(
                    start,
                    adapter.itemController.getExpandedListOrEmpty(headline.type)
                )
            }
            1 -> {
                val headline = payload as ShoppingListItem.ShoppingListHeadline
                val start = items.indexOf(headline)
                if (start != -1) {
                    // This takes the headline.count items that follow the headline. For example, a
                    // headline at index 3 with count 2 collects indices 4 and 5. Those items must
                    // exist and be ShoppingListItems, or the loop throws.
                    var i = 1
                    ArrayList<ShoppingListItem>().apply {
                        while (i <= headline.count) add(items[start + i++] as ShoppingListItem)
                    }.also { list ->
                        adapter.itemController.storeExpandedListOrEmpty(
                            headline.type,
                            list
                        )
                        // The children are stored before they are removed, so a later expand can
                        // put them back.
                        items.removeAll(list)
                    }
                }
            }
            else -> {
                val model = payload as ShoppingListModel
                items.clear()
                val controller = adapter.itemController
                val boughtItems = model.historyItems
                val coupons = model.activatedCoupons
                val build = ArrayList<ListItem>()
                val positions = model.positions
                // The onboarding row appears only when the list has positions and the model asks
                // for it.
                if (!positions.isEmpty() && model.isShowOnboarding) {
                    build.add(ShoppingListItem.ShoppingOnboardingItem)
                }
                val storeItem = model.store
                // A store item of the Hide variant leaves no row; every other store item is shown.
                if (storeItem !is ShoppingListItem.StoreItem.Hide) {
                    build.add(storeItem)
                }
                if (!positions.isEmpty()) {
                    build.add(ShoppingListItem.ShoppingListHeadline(ShoppingListItem.ShoppingListHeadline.Type.POSITIONS))
                    build.addAll(positions)
                } else {
                    build.add(ShoppingListItem.ShoppingListFallback)
                }
                if (!coupons.isEmpty()) {
                    val type = ShoppingListItem.ShoppingListHeadline.Type.COUPONS
                    build.add(ShoppingListItem.ShoppingListHeadline(type, coupons.size))
                    // collapsed coupons are kept aside until their headline is expanded
                    if (controller.isExpanded(type)) {
                        build.addAll(coupons)
                    } else {
                        controller.storeExpandedListOrEmpty(type, coupons)
                    }
                }
                if (!boughtItems.isEmpty()) {
                    build.add(ShoppingListItem.ShoppingListHeadline(ShoppingListItem.ShoppingListHeadline.Type.BOUGHT))
                    // With more than five bought items, the first five are followed by a history
                    // button.
                    if (boughtItems.size > 5) {
                        build.addAll(boughtItems.take(5))
                        build.add(ShoppingListItem.ShoppingListHistoryButtonItem)
                    } else {
                        build.addAll(boughtItems)
                    }
                }
                // The clear button needs at least six positions, so a list of five has none.
                if (positions.size > 5) {
                    build.add(ShoppingListItem.ShoppingListClearListButtonItem)
                }
                // The rows are built in a separate list and added in one call, after the clear
                // above.
                items.addAll(build)
            }
        }
    }
}
