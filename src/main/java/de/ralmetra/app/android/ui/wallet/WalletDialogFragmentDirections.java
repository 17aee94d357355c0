/*
 * Empty class with no fields, methods or navigation actions.
 */
package de.ralmetra.app.android.ui.wallet;

public class WalletDialogFragmentDirections {
}
