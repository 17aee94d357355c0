/*
 * Entry point installed into the fragment component; Hilt_ProductReviewsFragment casts its
 * generated component to this type and calls inject at most once per instance.
 */
package de.ralmetra.app.android.ui.product.reviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProductReviewsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ProductReviewsFragment_GeneratedInjector {
    void inject(ProductReviewsFragment productReviewsFragment);
}
