/*
 * Declares no members, so it offers no navigation actions from this screen.
 */
package de.ralmetra.app.android.ui.purchases;

public class ReceiptPdfFragmentDirections {
}
