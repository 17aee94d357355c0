/*
 * Click listener for the product gallery's paging controls; it forwards each tap to a callback
 * held on the gallery view and ignores the tapped view.
 */
package de.ralmetra.app.android.ui.product;

import android.view.View;

public final class GalleryClickListener implements View.OnClickListener {
    public final int variant;
    public final ProductDetailsGalleryView galleryView;

    public GalleryClickListener(ProductDetailsGalleryView productDetailsGalleryView, int i) {
        this.variant = i;
        this.galleryView = productDetailsGalleryView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variant 0 triggers onPreviousClicked; any other value, such as 1, triggers
        // onNextClicked.
        switch (this.variant) {
            case 0:
                this.galleryView.onPreviousClicked.invoke();
                break;
            default:
                this.galleryView.onNextClicked.invoke();
                break;
        }
    }
}
