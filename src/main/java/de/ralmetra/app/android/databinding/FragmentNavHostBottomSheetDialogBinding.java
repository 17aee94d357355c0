/*
 * Binds fragment_nav_host_bottom_sheet_dialog: a ConstraintLayout root and a required drag-handle
 * view of plain View type. The inflate overloads inflate the layout detached, attach it when asked
 * and call bind. bind fails with the drag handle's resource name if that view is missing.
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

public final class FragmentNavHostBottomSheetDialogBinding implements ViewBinding {
    public final View dragHandle;
    public final ConstraintLayout root;

    public FragmentNavHostBottomSheetDialogBinding(ConstraintLayout constraintLayout, View view) {
        this.root = constraintLayout;
        this.dragHandle = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentNavHostBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNavHostBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated view detached, so the view itself is returned rather than the
        // parent. Attachment follows only when attachToParent is true, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_nav_host_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNavHostBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The drag handle is looked up as a View, so any view type under drag_handle passes
            // the check; only its presence is required.
            id = R.id.drag_handle;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which throws ClassCastException for any other
            // root type.
            return new FragmentNavHostBottomSheetDialogBinding((ConstraintLayout) rootView, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
