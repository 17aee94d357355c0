/*
 * Wraps the inflated component_shopping_maintenance_small layout, whose FrameLayout root has no
 * child views referenced here. Both inflate overloads end in bind, which only checks for null and
 * casts the root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class ComponentShoppingMaintenanceSmallBinding implements ViewBinding {
    public final FrameLayout root;

    public ComponentShoppingMaintenanceSmallBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ComponentShoppingMaintenanceSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentShoppingMaintenanceSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate would return the parent instead of the
        // inflated view, so false is passed and the view is added by hand. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.component_shopping_maintenance_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentShoppingMaintenanceSmallBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ComponentShoppingMaintenanceSmallBinding((FrameLayout) rootView);
    }
}
