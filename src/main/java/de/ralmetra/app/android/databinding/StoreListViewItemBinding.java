/*
 * Binds store_list_view_item, a LinearLayout row with address and distance texts and an inner
 * content LinearLayout. The inflate overloads feed bind. bind finds address_view, distance_view
 * and content_layout in that order and throws a NullPointerException naming the first one missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class StoreListViewItemBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView addressView;

    public final TextView distanceView;

    /**
     * A child LinearLayout distinct from rootView; findChildViewById searches only below the root,
     * so the two cannot be the same view.
     */
    public final LinearLayout contentLayout;

    public StoreListViewItemBinding(LinearLayout rootView, TextView addressView, TextView distanceView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.distanceView = distanceView;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreListViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the row joins it through addView only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.store_list_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreListViewItemBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being searched, so a break reports exactly the child that was not found.
        missingId: {
            id = R.id.address_view;
            TextView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = R.id.distance_view;
            TextView distanceView = ViewBindings.findChildViewById(rootView, id);
            if (distanceView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new StoreListViewItemBinding((LinearLayout) rootView, addressView, distanceView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
