/*
 * Flattens a tree of search facet items into the category rows of the filter list. createModels
 * walks down the path toward a selection, createModel derives each row's state and separator flag,
 * and both rely on the recursive hasSelectedDescendant check.
 */
package de.ralmetra.app.android.ui.search.filter

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import de.ralmetra.app.android.models.search.ProductsSearchResult

@StabilityInferred(parameters = 0)
data class ProductsFilterCategoryModel(
    val id: String,
    val name: String,
    val count: Int,
    val url: Uri?,
    val selectionState: SelectionState,
    val showAsLeafInTree: Boolean,
    val showSeparator: Boolean
) {
    enum class SelectionState {
        NOT_SELECTED, SELECTED, CHILD_IS_SELECTED
    }

    companion object {

        /**
         * Creates a list of [ProductsFilterCategoryModel] corresponding to the filter items to be shown.
         *
         * If the first item that is selected or has a selected descendant has children,
         * that item is followed by the models of its children; otherwise all items are included.
         */
        fun createModels(
            items: List<ProductsSearchResult.Facet.Item>,
            showAsLeafInTree: Boolean
        ): ArrayList<ProductsFilterCategoryModel> {
            val result = ArrayList<ProductsFilterCategoryModel>()
            // Only the first item on a selected path is followed, and its siblings are dropped.
            // Example: items [A, C], where A has a child B that is selected and has no children. A
            // matches, so the result is A (not a leaf, CHILD_IS_SELECTED), then createModels([B],
            // true) adds B (leaf, SELECTED), and C is left out.
            val selectedItem = items.firstOrNull {
                it.isSelected || hasSelectedDescendant(it)
            }
            if (selectedItem?.children?.isNotEmpty() == true) {
                result.add(createModel(selectedItem, false))
                result.addAll(createModels(selectedItem.children, true))
            } else {
                // Reached when nothing is selected, when the matched item has no children, or when
                // items is empty, which gives an empty list.
                result.addAll(items.map { createModel(it, showAsLeafInTree) })
            }
            return result
        }

        fun createModel(
            item: ProductsSearchResult.Facet.Item,
            showAsLeafInTree: Boolean
        ): ProductsFilterCategoryModel {
            val isDescendantSelected = hasSelectedDescendant(item)
            // A selected item is SELECTED even when one of its descendants is also selected.
            val selectionState = when {
                item.isSelected -> SelectionState.SELECTED
                isDescendantSelected -> SelectionState.CHILD_IS_SELECTED
                else -> SelectionState.NOT_SELECTED
            }

            return ProductsFilterCategoryModel(
                id = item.name,
                name = item.name,
                count = item.count,
                url = item.url,
                selectionState = selectionState,
                showAsLeafInTree = showAsLeafInTree,
                showSeparator = selectionState != SelectionState.SELECTED
            )
        }

        /**
         * Depth-first search of the whole subtree that stops at the first selected child; an item
         * without children gives false.
         */
        fun hasSelectedDescendant(item: ProductsSearchResult.Facet.Item): Boolean =
            item.children.any { child ->
                child.isSelected || hasSelectedDescendant(child)
            }
    }
}
