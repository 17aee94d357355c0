/*
 * Binds the gallery field of a BannerGalleryView to its view in the layout by id, and releases
 * that reference on unbind. Construct it on the UI thread, and call unbind at most once.
 */
package de.ralmetra.app.android.banner;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.wallet.Gallery;

public final class BannerGalleryView_ViewBinding implements Unbinder {
    private BannerGalleryView target;

    @UiThread
    public BannerGalleryView_ViewBinding(BannerGalleryView target, View view) {
        this.target = target;

        // Fails with an exception if the layout has no view with this id, or if the view is not a
        // Gallery.
        target.gallery = Utils.castView(Utils.findRequiredView(view, R.id.bannerGallery, "field 'gallery'"), R.id.bannerGallery, "field 'gallery'", Gallery.class);
    }

    @Override
    public void unbind() {
        BannerGalleryView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the field makes a second unbind call throw instead of
        // repeating silently.
        this.target = null;

        target.gallery = null;
    }
}
