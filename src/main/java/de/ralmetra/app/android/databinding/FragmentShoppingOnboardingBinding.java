package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.splash.OnboardingBottomView;

/**
 * Pairs the ConstraintLayout root with its OnboardingBottomView. Both references are final and set
 * once at construction.
 */
public final class FragmentShoppingOnboardingBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final OnboardingBottomView onboardingBottomView;

    public FragmentShoppingOnboardingBinding(ConstraintLayout rootView, OnboardingBottomView onboardingBottomView) {
        this.rootView = rootView;
        this.onboardingBottomView = onboardingBottomView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
