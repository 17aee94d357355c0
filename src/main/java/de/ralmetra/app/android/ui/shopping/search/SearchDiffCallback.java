/*
 * Tells RecyclerView's DiffUtil how the search list changed between two item lists. Identity comes
 * from equals, and content comes from each Item's hasSameContent.
 */
package de.ralmetra.app.android.ui.shopping.search;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchDiffCallback extends DiffUtil.Callback {

    public final List oldList;
    public final List newList;

    public SearchDiffCallback(final ArrayList previous, final ArrayList current) {
        // A null previous list counts as empty, so the first diff reports every new item as
        // inserted.
        this.oldList = (null == previous) ? new ArrayList<>() : previous;
        this.newList = current;
    }

    @Override
    public final boolean areContentsTheSame(final int previous, final int current) {
        final Item oldItem = (Item) this.oldList.get(previous);
        final Item newItem = (Item) this.newList.get(current);
        // Both entries are cast to Item, so every element of both lists must be an Item.
        return oldItem.hasSameContent(newItem);
    }

    @Override
    public final boolean areItemsTheSame(final int previous, final int current) {
        return Objects.equals(this.oldList.get(previous), this.newList.get(current));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
