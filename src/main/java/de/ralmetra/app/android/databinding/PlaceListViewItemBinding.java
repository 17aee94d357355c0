package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PlaceListViewItemBinding implements ViewBinding {

    public final TextView rootView;

    public final TextView nameView;

    /**
     * The root is a TextView, and nameView is a second TextView reference.
     */
    public PlaceListViewItemBinding(TextView rootView, TextView nameView) {
        this.rootView = rootView;
        this.nameView = nameView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
