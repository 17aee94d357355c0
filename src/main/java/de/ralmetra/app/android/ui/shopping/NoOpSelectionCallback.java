/*
 * Removes the list item at the position captured when this object was built. The index is not
 * rechecked against later changes to the list.
 */
package de.ralmetra.app.android.ui.shopping;

import java.util.ArrayList;

public final class NoOpSelectionCallback implements ShoppingAdapter.ModifyListAction {
    public final int position;
    public NoOpSelectionCallback(int position) {
        this.position = position;
    }

    @Override
    public final void modifyList(final ArrayList<de.ralmetra.app.android.ui.shared.view.ListItem> items) {
        items.remove(position);
    }
}
