/*
 * Type with no members, named for the cart dialog's directions.
 */
package de.ralmetra.app.android.ui.cart;

public class CartDialogFragmentDirections {
}
