/*
 * Navigates up from the store screen chosen by id: 0 the ambiguous store search, 1 the legal note,
 * any other value the no-stores-found screen. The fragment is cast by id at click time, so a
 * fragment that does not match its id throws ClassCastException.
 */
package de.ralmetra.app.android.ui.stores;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;


// Shared click handler for several store screens; id picks the fragment.
public final class NavigationClickListener implements View.OnClickListener {

	public final Fragment fragment;
	public final int id;

	public NavigationClickListener(@NonNull Fragment fragment, int id) {
		this.fragment = fragment;
		this.id = id;
	}

	@Override
	public void onClick(View view) {
		switch (id) {
			case 0:
				FragmentKt.findNavController((AmbiguousStoreSearchFragment) fragment).navigateUp();
				break;
			case 1:
				FragmentKt.findNavController((LegalNoteFragment) fragment).navigateUp();
				break;
			default:
				FragmentKt.findNavController((NoStoresFoundFragment) fragment).navigateUp();
				break;
		}
	}
}
