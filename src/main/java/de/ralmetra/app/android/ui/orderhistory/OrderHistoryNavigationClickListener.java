/*
 * Click listener that moves the captured fragment's navigation controller up one step; variant
 * decides which fragment type the captured fragment is cast to.
 */
package de.ralmetra.app.android.ui.orderhistory;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

public final class OrderHistoryNavigationClickListener implements View.OnClickListener {
    public final int variant;
    public final Fragment fragment;

    public OrderHistoryNavigationClickListener(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 serves the details screen, any other the parcels screen
        switch (this.variant) {
            case 0:
                // A fragment of the other type in this slot fails the cast with
                // ClassCastException.
                FragmentKt.findNavController((OrderHistoryDetailsFragment) this.fragment).navigateUp();
                return;
            default:
                FragmentKt.findNavController((OrderHistoryParcelsFragment) this.fragment).navigateUp();
                return;
        }
    }
}
