/*
 * View binding for the empty-coupons view holder layout, which has a ConstraintLayout root and no
 * child views to look up. inflate creates the layout detached, attaches it to the parent only when
 * asked, and passes it to bind, which only checks the root for null and casts it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class BabyweltNoCouponsViewHolderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public BabyweltNoCouponsViewHolderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyweltNoCouponsViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyweltNoCouponsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root returned is the ConstraintLayout itself; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.babywelt_no_coupons_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyweltNoCouponsViewHolderBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check bind would return a binding with a
        // null root; instead it throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new BabyweltNoCouponsViewHolderBinding((ConstraintLayout) rootView);
    }
}
