/*
 * Click handler that navigates to the Babywelt destination through the navigation controller found
 * from the clicked view. A null view does nothing.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.view.View;

import androidx.navigation.Navigation;

import de.ralmetra.app.android.ui.shared.NavigationExtKt;

public final class GoToBabyweltClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (view != null) {
            NavigationExtKt.navigate(Navigation.findNavController(view), new BabyweltChildrenFragmentDirections.ToBabywelt(), null);
        }
    }

}
