package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Gallery;

/**
 * Binds view_holder_highlighted_coupons_gallery, whose root is itself a Gallery view, so the
 * binding holds only that root. bind needs no child lookup; it rejects a null root and casts it.
 */
public final class ViewHolderHighlightedCouponsGalleryBinding implements ViewBinding {

    public final Gallery rootView;

    public ViewHolderHighlightedCouponsGalleryBinding(Gallery rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderHighlightedCouponsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderHighlightedCouponsGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params and attachToParent alone
        // decides whether the view is added.
        View root = inflater.inflate(R.layout.view_holder_highlighted_coupons_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderHighlightedCouponsGalleryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a Gallery throws ClassCastException.
        return new ViewHolderHighlightedCouponsGalleryBinding((Gallery) rootView);
    }
}
