/*
 * Binds the image holder's zoomImageView to the promotion_image view and clears it on unbind.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ImageGalleryAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private ImageGalleryAdapter.ImageViewHolder target;

    @UiThread
    public ImageGalleryAdapter$ImageViewHolder_ViewBinding(ImageGalleryAdapter.ImageViewHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks promotion_image or that view is not a ZoomImageView, so every
        // layout used for this holder must contain a ZoomImageView with that id.
        target.zoomImageView = Utils.castView(Utils.findRequiredView(source, R.id.promotion_image, "field 'zoomImageView'"), R.id.promotion_image, "field 'zoomImageView'", ZoomImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageGalleryAdapter.ImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zoomImageView = null;
    }
}
