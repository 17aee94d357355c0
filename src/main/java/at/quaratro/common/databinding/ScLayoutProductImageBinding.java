package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorrilix.core.product.detail.image.TouchFrameLayout;
import com.lorrilix.core.views.photo_view.PhotoView;

/**
 * Product image binding exposing productPhotoView and overlayView; getRoot returns rootView.
 * overlayView is a plain View, offering only View methods.
 */
public final class ScLayoutProductImageBinding implements ViewBinding {

    public final View rootView;

    public final PhotoView productPhotoView;

    public final View overlayView;

    public ScLayoutProductImageBinding(
        View rootView,
        TouchFrameLayout containerLayout,
        PhotoView productPhotoView,
        View overlayView
    ) {
        this.rootView = rootView;
        this.productPhotoView = productPhotoView;
        this.overlayView = overlayView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
