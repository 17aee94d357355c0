/*
 * Binds fragment_shopping_onboarding, a ConstraintLayout whose only required child is an
 * OnboardingBottomView. inflate creates the tree and passes it to bind. bind throws a
 * NullPointerException naming onboarding_bottom_view when that child is missing; otherwise it
 * wraps the root and the child.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.splash.OnboardingBottomView;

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

    @NonNull
    public static FragmentShoppingOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShoppingOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; it joins the parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_shopping_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShoppingOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives the single failure path the same message code used by bindings
        // with many children.
        missingId: {
            id = R.id.onboarding_bottom_view;
            OnboardingBottomView onboardingBottomView = ViewBindings.findChildViewById(rootView, id);
            if (onboardingBottomView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentShoppingOnboardingBinding((ConstraintLayout) rootView, onboardingBottomView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
