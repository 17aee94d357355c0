/*
 * Binds the shopping list onboarding row layout, exposing its ConstraintLayout root and a
 * separator view. inflate inflates the layout and hands the result to bind. bind is also the entry
 * point for a view that was inflated elsewhere.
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

public final class ViewHolderShoppingListOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View separator;

    public ViewHolderShoppingListOnboardingBinding(ConstraintLayout constraintLayout, View view) {
        this.rootLayout = constraintLayout;
        this.separator = view;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ViewHolderShoppingListOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderShoppingListOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the new view get that parent's
        // layout parameters. The optional addView follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_holder_shopping_list_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderShoppingListOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out of this labeled block to the error path below, while success
        // returns from inside it.
        missingId: {
            id = R.id.separator;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ViewHolderShoppingListOnboardingBinding((ConstraintLayout) rootView, view);
        }
        // getResourceName gives the full package:type/entry name, so the exception text names the
        // exact ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
