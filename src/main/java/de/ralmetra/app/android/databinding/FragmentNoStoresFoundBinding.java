/*
 * Binds fragment_no_stores_found: a LinearLayout root containing an included toolbar layout. The
 * inflate overloads inflate the layout detached, attach it when asked and call bind. bind finds
 * the include under R.id.toolbar and wraps it with ToolbarBinding.bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class FragmentNoStoresFoundBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;

    public FragmentNoStoresFoundBinding(LinearLayout linearLayout, ToolbarBinding toolbarBinding) {
        this.root = linearLayout;
        this.toolbar = toolbarBinding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentNoStoresFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoStoresFoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new view rather than the parent. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_no_stores_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoStoresFoundBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The include is found as a plain View and handed to ToolbarBinding, which resolves
            // its inner views. If the include is missing, the exception names R.id.toolbar
            // instead.
            id = R.id.toolbar;
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

            return new FragmentNoStoresFoundBinding((LinearLayout) rootView, binding_toolbarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
