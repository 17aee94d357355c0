/*
 * Dagger factory that builds ProductReviewsRepositoryImpl from an RsmFamilyAndFriendsRepository, a
 * LegDefaultsProviderImpl, a BazaarvoiceImpl and a ProductReviewFactory. The last three are
 * concrete classes whose Dagger factories sit next to this one in the repository and factory
 * packages. get resolves all four in constructor order and hands them to newInstance; no scope is
 * recorded, so each call yields a new repository.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.factory.ProductReviewFactory;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ProductReviewsRepositoryImpl_Factory implements Factory<ProductReviewsRepositoryImpl> {
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  /**
   * Supplies a LegDefaultsProviderImpl, which its own factory builds from the
   * ApplicationContext-qualified Context.
   */
  private final Provider<LegDefaultsProviderImpl> legDefaultsProviderProvider;

  /**
   * Supplies a BazaarvoiceImpl, whose factory needs the application Context and the
   * IoDispatcher-bound dispatcher.
   */
  private final Provider<BazaarvoiceImpl> bazaarvoiceProvider;

  private final Provider<ProductReviewFactory> productReviewFactoryProvider;

  public ProductReviewsRepositoryImpl_Factory(Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<LegDefaultsProviderImpl> legDefaultsProviderProvider, Provider<BazaarvoiceImpl> bazaarvoiceProvider, Provider<ProductReviewFactory> productReviewFactoryProvider) {
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
    this.legDefaultsProviderProvider = legDefaultsProviderProvider;
    this.bazaarvoiceProvider = bazaarvoiceProvider;
    this.productReviewFactoryProvider = productReviewFactoryProvider;
  }

  @Override
  public ProductReviewsRepositoryImpl get() {
    // Resolving these can construct both concrete helpers anew each time, since their bindings
    // record no scope.
    return newInstance(familyAndFriendsRepositoryProvider.get(), legDefaultsProviderProvider.get(), bazaarvoiceProvider.get(), productReviewFactoryProvider.get());
  }

  public static ProductReviewsRepositoryImpl_Factory create(Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<LegDefaultsProviderImpl> legDefaultsProviderProvider, Provider<BazaarvoiceImpl> bazaarvoiceProvider, Provider<ProductReviewFactory> productReviewFactoryProvider) {
    return new ProductReviewsRepositoryImpl_Factory(familyAndFriendsRepositoryProvider, legDefaultsProviderProvider, bazaarvoiceProvider, productReviewFactoryProvider);
  }

  /**
   * Arguments pass by position into the ProductReviewsRepositoryImpl constructor.
   */
  public static ProductReviewsRepositoryImpl newInstance(RsmFamilyAndFriendsRepository familyAndFriendsRepository, LegDefaultsProviderImpl legDefaultsProvider, BazaarvoiceImpl bazaarvoice, ProductReviewFactory productReviewFactory) {
    return new ProductReviewsRepositoryImpl(familyAndFriendsRepository, legDefaultsProvider, bazaarvoice, productReviewFactory);
  }
}
