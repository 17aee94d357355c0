/*
 * Binds empty_shopping_list_view: a FrameLayout root with one required inner FrameLayout,
 * content_container. The inflate overloads inflate the layout detached, attach it when asked and
 * hand the root to bind. bind builds the binding only after finding that child.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class EmptyShoppingListViewBinding implements ViewBinding {
    public final FrameLayout contentContainer;
    public final FrameLayout root;

    public EmptyShoppingListViewBinding(FrameLayout frameLayout, FrameLayout containerLayout) {
        this.root = frameLayout;
        this.contentContainer = containerLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static EmptyShoppingListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyShoppingListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout parameters without attaching the
        // view. The view is added explicitly only when attachToParent is true, so a null parent
        // with true fails at addView.
        View root = inflater.inflate(R.layout.empty_shopping_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyShoppingListViewBinding bind(@NonNull View rootView) {
        int id;
        // If content_container is absent, the block is left and that ID is turned into its
        // resource name for the NullPointerException message. Otherwise the root is cast to
        // FrameLayout.
        missingId: {
            id = R.id.content_container;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            return new EmptyShoppingListViewBinding((FrameLayout) rootView, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
