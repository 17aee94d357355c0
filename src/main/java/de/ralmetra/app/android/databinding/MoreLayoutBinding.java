package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutBinding implements ViewBinding {

    public final RecyclerView rootView;

    public final RecyclerView recyclerView;

    /**
     * The root is itself a RecyclerView, held separately from the recyclerView field.
     */
    public MoreLayoutBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
