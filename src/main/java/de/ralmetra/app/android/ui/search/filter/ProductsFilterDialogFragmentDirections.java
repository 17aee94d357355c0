/*
 * Empty holder; the filter dialog declares no outgoing navigation actions here.
 */
package de.ralmetra.app.android.ui.search.filter;

public class ProductsFilterDialogFragmentDirections {
}
