/*
 * DiffUtil callback that compares two snapshots of shopping list rows. Two rows count as the same
 * item when equals says so. Their contents differ when the activated-coupon state changes, when
 * the quantity of a position changes, or when a headline's count changes; any other matched pair
 * counts as unchanged.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class ShoppingListDiffCallback extends DiffUtil.Callback {

    private final List<ShoppingListItem> oldList;
    private final List<ShoppingListItem> newList;

    public ShoppingListDiffCallback(@NonNull final List<ShoppingListItem> oldList,
                                    @NonNull final List<ShoppingListItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        // DiffUtil calls this only for pairs that areItemsTheSame matched, and the casts below
        // rely on newItem having the same type as oldItem.
        final ShoppingListItem oldItem = oldList.get(oldItemPosition);
        final ShoppingListItem newItem = newList.get(newItemPosition);

        // a changed coupon state makes the entries differ
        if (oldItem instanceof BasicPositionItemDisplay
                && (((BasicPositionItemDisplay) oldItem).hasActivatedCoupon()
                != ((BasicPositionItemDisplay) newItem).hasActivatedCoupon())) {
            return false;
        }

        // Quantity is checked only after the coupon state, so a coupon change reports a difference
        // even when the quantity is unchanged.
        if (oldItem instanceof BasicPositionDisplay) {
            final BasicPositionDisplay oldBasicPosition = (BasicPositionDisplay) oldItem;
            final BasicPositionDisplay newBasicPosition = (BasicPositionDisplay) newItem;
            return oldBasicPosition.getQuantity() == newBasicPosition.getQuantity();
        }
        if (oldItem instanceof ShoppingListHeadline) {
            return ((ShoppingListHeadline) oldItem).getCount()
                    == ((ShoppingListHeadline) newItem).getCount();
        }
        return true;
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // Objects.equals also covers null entries; two nulls count as the same item.
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
