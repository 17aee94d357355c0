/*
 * Binds more_layout, whose root view is itself the RecyclerView, so rootView and recyclerView hold
 * the same object. No child lookup is needed; bind only rejects a null root and casts it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class MoreLayoutBinding implements ViewBinding {

    public final RecyclerView rootView;

    public final RecyclerView recyclerView;

    public MoreLayoutBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the caller's attachToParent flag alone decides whether
        // the view joins the parent.
        View root = inflater.inflate(R.layout.more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same view fills both fields; a root that is not a RecyclerView throws
        // ClassCastException.
        return new MoreLayoutBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
