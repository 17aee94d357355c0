/*
 * Dagger members injector that fills the timeProvider field of ProductReviewsFragment from a
 * provider.
 */
package de.ralmetra.app.android.ui.product.reviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ProductReviewsFragment_MembersInjector implements MembersInjector<ProductReviewsFragment> {
  private final Provider<SystemTimeProvider> timeProviderProvider;

  public ProductReviewsFragment_MembersInjector(Provider<SystemTimeProvider> timeProviderProvider) {
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(ProductReviewsFragment instance) {
    // Calls get on every injection, so whether the fragment receives a shared or a fresh time
    // provider depends on the provider's scope.
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  // Static factory used in place of the constructor; both only store the provider.
  public static MembersInjector<ProductReviewsFragment> create(Provider<SystemTimeProvider> timeProviderProvider) {
    return new ProductReviewsFragment_MembersInjector(timeProviderProvider);
  }

  // The annotation names the fully qualified target field; the assignment is direct, so that field
  // must stay non-private and assignable.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.product.reviews.ProductReviewsFragment.timeProvider")
  public static void injectTimeProvider(ProductReviewsFragment instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
