/*
 * Declares no navigation actions from ProfileEditFragment; the class is empty.
 */
package de.ralmetra.app.android.ui.profile;

public class ProfileEditFragmentDirections {
}
