/*
 * A stateless list entry with view type 4; every instance equals every other of the exact same
 * class, and all share one hash.
 */
package de.ralmetra.app.android.shopping;

public class ShoppingListHistoryButtonItem implements ShoppingListItem {

	ShoppingListHistoryButtonItem() {
		/* no-op */
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass();
	}

	@Override
	public int hashCode() {
		return getClass().getName().hashCode();
	}

	@Override
	public int getViewType() {
		return 4;
	}
}
