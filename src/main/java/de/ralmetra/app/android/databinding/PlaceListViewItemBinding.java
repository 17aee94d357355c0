/*
 * Binds place_list_view_item, whose root is a single TextView, so rootView and nameView are the
 * same object. bind checks only for a null root before casting it.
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

public final class PlaceListViewItemBinding implements ViewBinding {

    public final TextView rootView;

    public final TextView nameView;

    public PlaceListViewItemBinding(TextView rootView, TextView nameView) {
        this.rootView = rootView;
        this.nameView = nameView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaceListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceListViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the attachToParent flag alone decides whether addView is called.
        View root = inflater.inflate(R.layout.place_list_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaceListViewItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // One view fills both fields; a root other than a TextView throws ClassCastException.
        return new PlaceListViewItemBinding((TextView) rootView, (TextView) rootView);
    }
}
