/*
 * Handles a click on the DorriLia fragment's views. Variant 0 passes the click to the fragment's
 * view model through onActionClicked, and any other variant pops the navigation back stack with
 * navigateUp.
 */
package de.ralmetra.app.android.ui.dorrilia;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import kotlin.reflect.KProperty;

public final class DorriLiaFragmentClickListener implements View.OnClickListener {
    // 0: forwards the click to the view model, otherwise navigates back
    public final int variant;
    public final DorriLiaFragment fragment;

    public DorriLiaFragmentClickListener(DorriLiaFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                KProperty[] properties = DorriLiaFragment.delegatedProperties;
                ((DorriLiaViewModel) fragment.viewModel.getValue()).onActionClicked();
                return;
            }
            default: {
                KProperty[] properties = DorriLiaFragment.delegatedProperties;
                // findNavController needs the fragment to sit in a navigation host, otherwise it
                // throws IllegalStateException.
                FragmentKt.findNavController(fragment).navigateUp();
                return;
            }
        }
    }
}
