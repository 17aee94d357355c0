/*
 * Binds a layout whose whole content is a single TextView root, with no child lookups.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class NoProductsFoundViewHolderBinding implements ViewBinding {
    public final TextView root;

    public NoProductsFoundViewHolderBinding(final TextView rootView) {
        root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NoProductsFoundViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoProductsFoundViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.no_products_found_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoProductsFoundViewHolderBinding bind(@NonNull View rootView) {
        // Explicit check because the NonNull annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails with ClassCastException.
        return new NoProductsFoundViewHolderBinding((TextView) rootView);
    }
}
