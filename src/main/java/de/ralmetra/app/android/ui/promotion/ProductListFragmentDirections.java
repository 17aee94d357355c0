/*
 * Empty public class with no fields or methods of its own.
 */
package de.ralmetra.app.android.ui.promotion;

public class ProductListFragmentDirections {
}
