package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.shared.view.Gallery;

/**
 * The layout's root is the Gallery itself, so the binding holds no child views.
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
}
