/*
 * Tells DiffUtil how two snapshots of product list items line up, so the changes between them can
 * be dispatched instead of treating every row as new. Rows match by product id, except
 * MoreProductsListItem markers, which match only the very same instance. Matched rows count as
 * unchanged when equals holds.
 */
package de.ralmetra.app.android.ui.promotion;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Compares old and new item lists for DiffUtil. Identity is by product id and content is by
 * equals.
 */
class ProductListItemDiffCallback extends DiffUtil.Callback {

    private final List<? extends ProductListItem> oldItems;
    private final List<? extends ProductListItem> newItems;

    ProductListItemDiffCallback(
            List<? extends ProductListItem> oldItems,
            List<? extends ProductListItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final ProductListItem oldItem = oldItems.get(oldItemPosition);
        final ProductListItem newItem = newItems.get(newItemPosition);
        // Objects.equals accepts null rows; two null rows count as equal content.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final ProductListItem oldItem = oldItems.get(oldItemPosition);
        final ProductListItem newItem = newItems.get(newItemPosition);

        // Two null rows match each other, and a null row never matches a non-null one.
        if (oldItem == null) {
            return newItem == null;
        } else if (newItem == null) {
            return false;
        }

        // A marker matches only itself, so a fresh marker instance in the new list is treated as a
        // removal plus an insertion rather than a move. A marker compared with a product row never
        // matches.
        if (oldItem instanceof MoreProductsListItem || newItem instanceof MoreProductsListItem) {
            return oldItem == newItem;
        }

        // Every other item is matched by its product id.
        return Objects.equals(oldItem.getProductId(), newItem.getProductId());
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
