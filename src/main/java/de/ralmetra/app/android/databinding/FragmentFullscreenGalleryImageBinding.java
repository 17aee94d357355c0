package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.promotion.ZoomImageView;

/**
 * Exposes the FrameLayout root and the ZoomImageView. image is the third constructor argument,
 * after the TextView.
 */
public final class FragmentFullscreenGalleryImageBinding implements ViewBinding {
    public final ZoomImageView image;
    public final FrameLayout root;

    public FragmentFullscreenGalleryImageBinding(FrameLayout frameLayout, TextView textView, ZoomImageView zoomImageView) {
        this.root = frameLayout;
        this.image = zoomImageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
