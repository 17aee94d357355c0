/*
 * Image gallery adapter callback that captures the gallery view and the product details model it
 * was created for; it declares no methods of its own.
 */
package de.ralmetra.app.android.ui.product;

import de.ralmetra.app.android.ui.promotion.ImageGalleryAdapter;

public final class ProductDetailsGalleryCallback implements ImageGalleryAdapter.Callback {
    public final ProductDetailsGalleryView galleryView;
    public final ProductDetailsModel model;

    public ProductDetailsGalleryCallback(ProductDetailsGalleryView productDetailsGalleryView, ProductDetailsModel productDetailsModel) {
        this.galleryView = productDetailsGalleryView;
        this.model = productDetailsModel;
    }
}
