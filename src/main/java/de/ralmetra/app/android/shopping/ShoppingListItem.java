package de.ralmetra.app.android.shopping;

/**
 * Implementations return a fixed code per class, for example 1 for positions and 4 for the history
 * button.
 */
public interface ShoppingListItem {

	/**
	 * Get the view type of this item.
	 */
	int getViewType();
}
