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
 * Binds view_holder_home_gallery, whose root is itself a Gallery; rootView and gallery are set to
 * the same object. The two-argument inflate builds the binding directly, and the three-argument
 * overload adds the root to the parent when asked.
 */
public final class ViewHolderHomeGalleryBinding implements ViewBinding {

    public final Gallery rootView;


    @NonNull

    public final Gallery gallery;

    public ViewHolderHomeGalleryBinding(Gallery rootView) {
        this.rootView = rootView;
        this.gallery = rootView;
    }

    public static ViewHolderHomeGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params, since attachToRoot is false.
        View rootView = inflater.inflate(R.layout.view_holder_home_gallery, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewHolderHomeGalleryBinding((Gallery) rootView);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderHomeGalleryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates the inflation, then attaches the root itself when attachToParent is true.
        ViewHolderHomeGalleryBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
