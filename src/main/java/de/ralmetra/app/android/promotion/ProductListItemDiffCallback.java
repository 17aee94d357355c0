package de.ralmetra.app.android.promotion;

import androidx.recyclerview.widget.DiffUtil;

import de.ralmetra.app.android.shopping.HasProductInfos;

import java.util.List;
import java.util.Objects;

/**
 * A DiffUtil.Callback implementation that decides about whether two {@link ProductListItem}s are related
 * to each other and whether their contents match. Objects are related if their EANs match; a
 * {@link MoreProductsListItem} is only related to itself. Related objects have the same contents if
 * they are equal.
 */
class ProductListItemDiffCallback extends DiffUtil.Callback {

    /**
     * Both lists are held by reference and must not change while the diff runs.
     */
    private final List<? extends ProductListItem> oldItems;
    private final List<? extends ProductListItem> newItems;

    /**
     * @param oldItems the items that are currently being displayed in the recycler view
     * @param newItems the items that shall be displayed in the recycler view
     */
    ProductListItemDiffCallback(final List<? extends ProductListItem> oldItems,
                                final List<? extends ProductListItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    // contents check
    @Override
    public boolean areContentsTheSame(final int oldItemPosition,
                     final int newItemPosition) {

        // DiffUtil calls this only for pairs that b reported as the same item. Two null entries
        // count as equal.
        final ProductListItem oldItem = oldItems.get(oldItemPosition);
        final ProductListItem newItem = newItems.get(newItemPosition);

        return Objects.equals(oldItem, newItem);
    }

    // identity check
    @Override
    public boolean areItemsTheSame(final int oldItemPosition,
                     final int newItemPosition) {

        final HasProductInfos oldItem = oldItems.get(oldItemPosition);
        final HasProductInfos newItem = newItems.get(newItemPosition);

        // A null entry matches only another null, never a real product.
        if (oldItem == null) {
            return newItem == null;
        } else if (newItem == null) {
            return false;
        }

        // MoreProductsListItems only match themselves
        if (oldItem instanceof MoreProductsListItem || newItem instanceof MoreProductsListItem) {
            // Reference comparison: a newly created MoreProductsListItem counts as a removal plus
            // an insertion, never as a move.
            return oldItem == newItem;
        }

        // Two items with null EANs count as the same item.
        return Objects.equals(oldItem.getEan(), newItem.getEan());
    }

    // size of the new list
    @Override
    public int getNewListSize() {
        // Example: 10 items shown and 12 incoming make e return 10 and d return 12.
        return newItems.size();
    }

    // size of the old list
    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
