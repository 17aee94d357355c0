/*
 * Declares no members, so it offers no navigation actions.
 */
package de.ralmetra.app.android.ui.wallet;

public class ActivationsFragmentDirections {
}
