/*
 * Binds a popup header row whose root is a FrameLayout holding a title TextView. The inflate
 * overloads build the row unattached, attach it when asked, and pass it to bind. bind resolves
 * title_text and casts the root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class DorriliaPopupHeaderViewHolderBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView titleText;

    public DorriliaPopupHeaderViewHolderBinding(final FrameLayout root, final TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static DorriliaPopupHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so there are no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DorriliaPopupHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the row root that bind expects.
        View root = inflater.inflate(R.layout.dorrilia_popup_header_view_holder, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DorriliaPopupHeaderViewHolderBinding bind(@NonNull View rootView) {
        int id;
        // title_text is the only required id, so the error always names it.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a FrameLayout.
            return new DorriliaPopupHeaderViewHolderBinding((FrameLayout) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
