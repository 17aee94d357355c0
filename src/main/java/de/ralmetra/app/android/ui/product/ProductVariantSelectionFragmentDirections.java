/*
 * Holds no navigation actions, since the variant selection screen defines none here.
 */
package de.ralmetra.app.android.ui.product;

public class ProductVariantSelectionFragmentDirections {
}
