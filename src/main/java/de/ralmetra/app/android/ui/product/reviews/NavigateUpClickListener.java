/*
 * Handles a click by asking the navigation controller of the held reviews fragment to navigate up;
 * the clicked view itself is ignored.
 */
package de.ralmetra.app.android.ui.product.reviews;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final ProductReviewsFragment fragment;

    public NavigateUpClickListener(ProductReviewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
