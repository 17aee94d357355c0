package de.ralmetra.app.android.ui.product.reviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.toolbox.datetime.SystemTimeProvider;

@DaggerGenerated
@QualifierMetadata
public final class ProductReviewsFragment_MembersInjector implements MembersInjector<ProductReviewsFragment> {
    /**
     * Always assigns SystemTimeProvider.INSTANCE. Nothing is taken from the component.
     */
    public static void injectTimeProvider(ProductReviewsFragment productReviewsFragment) {
        productReviewsFragment.timeProvider = SystemTimeProvider.INSTANCE;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ProductReviewsFragment productReviewsFragment) {
        injectTimeProvider(productReviewsFragment);
    }
}
