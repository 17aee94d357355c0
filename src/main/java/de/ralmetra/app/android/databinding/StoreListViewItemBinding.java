package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class StoreListViewItemBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout contentLayout;

    /**
     * contentLayout is the last argument, after the address and distance TextViews.
     */
    public StoreListViewItemBinding(LinearLayout rootView, TextView addressView, TextView distanceView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
