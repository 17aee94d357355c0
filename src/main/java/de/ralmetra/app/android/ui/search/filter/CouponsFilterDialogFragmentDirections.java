/*
 * An empty holder: it offers no typed navigation actions from the coupons filter dialog.
 */
package de.ralmetra.app.android.ui.search.filter;

public class CouponsFilterDialogFragmentDirections {
}
