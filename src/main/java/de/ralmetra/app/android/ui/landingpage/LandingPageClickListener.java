/*
 * Click listener that looks up the navigation controller of the held fragment with
 * FragmentKt.findNavController and calls its f method on every click. The fragment must have a
 * navigation host at click time, or the lookup throws.
 */
package de.ralmetra.app.android.ui.landingpage;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

public final class LandingPageClickListener implements View.OnClickListener {

    public final LandingPageFragment landingPageFragment;

    public LandingPageClickListener(LandingPageFragment landingPageFragment) {
        this.landingPageFragment = landingPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentKt.findNavController(this.landingPageFragment).f();
    }
}
