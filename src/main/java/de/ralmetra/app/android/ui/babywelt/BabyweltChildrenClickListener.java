/*
 * On click, finds the navigation controller that owns the clicked view and moves to the Babywelt
 * children destination through the shared navigateSafely helper, passing null as its last
 * argument.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.view.View;

import androidx.navigation.Navigation;

import de.ralmetra.app.android.ui.shared.NavigationExtKt;

public final class BabyweltChildrenClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        NavigationExtKt.navigateSafely(Navigation.findNavController(view), new BabyweltFragmentDirections.ToBabyweltChildren(), null);
    }
}
