package de.ralmetra.app.android.ui.product.reviews;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point. Hilt_ProductReviewsFragment casts its component to this type to inject the
 * fragment.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface ProductReviewsFragment_GeneratedInjector {
    void inject(ProductReviewsFragment productReviewsFragment);
}
