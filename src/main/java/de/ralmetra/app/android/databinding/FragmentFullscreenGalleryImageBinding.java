/*
 * Binds fragment_fullscreen_gallery_image, a FrameLayout root with a required TextView and a
 * ZoomImageView. The inflate overloads inflate the layout detached, attach it when attachToParent
 * is true and hand it to bind. bind looks both children up and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.promotion.ZoomImageView;

/**
 * Exposes the FrameLayout root, the note TextView and the ZoomImageView. image is the third
 * constructor argument, after the TextView.
 */
public final class FragmentFullscreenGalleryImageBinding implements ViewBinding {
    public final ZoomImageView image;
    public final TextView note;
    public final FrameLayout root;

    public FragmentFullscreenGalleryImageBinding(FrameLayout frameLayout, TextView textView, ZoomImageView zoomImageView) {
        this.root = frameLayout;
        this.note = textView;
        this.image = zoomImageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentFullscreenGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root rather than the parent, which bind
        // needs. The view is added separately, so a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_fullscreen_gallery_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenGalleryImageBinding bind(@NonNull View rootView) {
        int id;
        // The note text is checked under R.id.text_view before the image under R.id.image, so with
        // both missing the message names text_view.
        missingId: {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.image;
            ZoomImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
            if (zoomImageView == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout, and the note and image fields take the two
            // views just found.
            return new FragmentFullscreenGalleryImageBinding((FrameLayout) rootView, textView, zoomImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
