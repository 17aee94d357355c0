/*
 * Declares no members, so it offers no navigation actions from the address edit screen.
 */
package de.ralmetra.app.android.ui.profile.address;

public class AddressEditFragmentDirections {
}
