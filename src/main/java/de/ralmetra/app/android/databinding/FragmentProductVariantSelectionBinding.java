/*
 * Binds fragment_product_variant_selection: a ConstraintLayout root with one required
 * RecyclerView. The inflate overloads inflate the layout detached, attach it when asked and call
 * bind. bind finds the RecyclerView under R.id.recycler_view before it constructs the binding.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class FragmentProductVariantSelectionBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;

    public FragmentProductVariantSelectionBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentProductVariantSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductVariantSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the inflated root rather than the parent, which bind
        // needs. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_product_variant_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductVariantSelectionBinding bind(@NonNull View rootView) {
        int id;
        // On a missing recycler_view, the block is left and the ID becomes the resource name in
        // the NullPointerException. Otherwise the root is cast to ConstraintLayout, which fails
        // for any other root type.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentProductVariantSelectionBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
