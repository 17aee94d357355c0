/*
 * Inflates the fullscreen gallery layout into an existing Gallery and exposes its recycler list
 * and container, with that Gallery itself serving as root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Gallery;

public final class GalleryFullscreenBinding implements ViewBinding {
    public final Gallery gallery;

    public final RecyclerView recyclerView;

    public final LinearLayout container;

    public GalleryFullscreenBinding(final Gallery galleryView, final RecyclerView list,
        final LinearLayout layout) {
        gallery = galleryView;
        recyclerView = list;
        container = layout;
    }

    /**
     * The two-argument inflate attaches the layout to parent, so the lookups search parent; i
     * follows the ID being checked, so a missing container reports gallery_fullscreen_container.
     */
    public static GalleryFullscreenBinding inflate(final LayoutInflater inflater, final Gallery parent) {
        inflater.inflate(R.layout.gallery_fullscreen, parent);
        int i = R.id.gallery_fullscreen_recycler_view;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(parent, R.id.gallery_fullscreen_recycler_view);
        if (list != null) {
            i = R.id.gallery_fullscreen_container;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(parent, R.id.gallery_fullscreen_container);
            if (layout != null) {
                // parent becomes both the gallery field and the root that getRoot returns.
                return new GalleryFullscreenBinding(parent, list, layout);
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return gallery;
    }
}
