/*
 * Empty directions holder with no fields, actions or factory methods.
 */
package de.ralmetra.app.android.ui.stores;

public class StorePickerFragmentDirections {
	public StorePickerFragmentDirections() {
	}
}
