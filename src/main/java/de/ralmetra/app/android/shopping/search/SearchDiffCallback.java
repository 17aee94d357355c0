/*
 * Tells DiffUtil how old and new search entry lists differ. Two entries are the same item when
 * Item equality holds, and they are unchanged when hasSameContent holds, so a changed flag redraws
 * a row without moving it.
 */
package de.ralmetra.app.android.shopping.search;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchDiffCallback extends DiffUtil.Callback {

    private final List<Item> oldItems;
    private final List<Item> newItems;

    SearchDiffCallback(List<Item> oldItems, List<Item> newItems) {
        // A null old list, as on the first load, is treated as empty, so every new entry counts as
        // an insertion.
        if (oldItems == null) {
            oldItems = new ArrayList<>();
        }
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).hasSameContent(newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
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
