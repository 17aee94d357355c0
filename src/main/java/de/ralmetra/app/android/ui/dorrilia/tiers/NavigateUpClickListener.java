/*
 * Click listener that navigates up in the fragment's navigation graph. The case 0 branch and the
 * default branch both call navigateUp, so every value of kind gives the same result. The fragment
 * must be hosted in a navigation host when clicked, or findNavController throws
 * IllegalStateException.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

/**
 * Leaves the tiers screen through the fragment's nav controller.
 */
public final class NavigateUpClickListener implements View.OnClickListener {

    private final DorriLiaTiersFragment fragment;
    private final int kind;

    public NavigateUpClickListener(DorriLiaTiersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                FragmentKt.findNavController(fragment).navigateUp();
                break;
            default:
                FragmentKt.findNavController(fragment).navigateUp();
        }

    }
}
