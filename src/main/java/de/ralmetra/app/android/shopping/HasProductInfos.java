package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

/**
 * Product data shown in a list row. Title and EAN must never be null; the other values may be.
 */
public interface HasProductInfos {

    /**
     * Returns the brand of the product.
     *
     * @return The brand of the product
     */
    String getBrand();

    /**
     * Returns the title of the product.
     *
     * @return The title of the product
     */
    @NonNull
    String getTitle();

    /**
     * Returns the image URL of the product.
     *
     * @return The image URL of the product
     */
    String getImageUrl();

    /**
     * @return The EEG image URL.
     */
    String getEegImageUrl();

    /**
     * @return provider for eegImageUrls
     */
    EegImageUrlProvider getEegImageUrlProvider();

    /**
     * @return assigned variantEegImageUrl
     */
    String getVariantEegImageUrl();

    @NonNull
    String getEan();
}
