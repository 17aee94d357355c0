/*
 * Builds ShoppingHistoryPresenter instances for Dagger from four providers. get resolves each
 * provider at call time and passes the values to newInstance, which just calls the constructor.
 * Nothing is cached here, so whether a presenter is shared depends on how the binding is scoped.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.ui.coupon.CouponDisruptorStateHelperFactory;
import de.ralmetra.app.business.repository.UserProfileRepository;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ShoppingHistoryPresenter from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingHistoryPresenter_Factory implements Factory<ShoppingHistoryPresenter> {
  /**
   * The providers are kept unresolved; a dependency is created or fetched only when get runs.
   */
  private final Provider<ShoppingManager> shoppingManagerProvider;
  private final Provider<CouponDisruptorStateHelperFactory> couponDisruptorStateHelperFactoryProvider;
  private final Provider<Tracking> trackingProvider;
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public ShoppingHistoryPresenter_Factory(Provider<ShoppingManager> shoppingManagerProvider, Provider<CouponDisruptorStateHelperFactory> couponDisruptorStateHelperFactoryProvider, Provider<Tracking> trackingProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.couponDisruptorStateHelperFactoryProvider = couponDisruptorStateHelperFactoryProvider;
    this.trackingProvider = trackingProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  /**
   * Resolves the four providers in constructor-argument order and builds a new presenter on every
   * call. If a provider throws, no presenter is built.
   */
  @Override
  public ShoppingHistoryPresenter get() {
    return newInstance(shoppingManagerProvider.get(), couponDisruptorStateHelperFactoryProvider.get(), trackingProvider.get(), userProfileRepositoryProvider.get());
  }

  /**
   * Same as the constructor; it takes the providers in the order that get resolves them.
   */
  public static ShoppingHistoryPresenter_Factory create(Provider<ShoppingManager> shoppingManagerProvider, Provider<CouponDisruptorStateHelperFactory> couponDisruptorStateHelperFactoryProvider, Provider<Tracking> trackingProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new ShoppingHistoryPresenter_Factory(shoppingManagerProvider, couponDisruptorStateHelperFactoryProvider, trackingProvider, userProfileRepositoryProvider);
  }

  /**
   * Constructs the presenter directly, without providers, for callers that already hold all four
   * dependencies.
   */
  public static ShoppingHistoryPresenter newInstance(ShoppingManager shoppingManager, CouponDisruptorStateHelperFactory couponDisruptorStateHelperFactory, Tracking tracking, UserProfileRepository userProfileRepository) {
    return new ShoppingHistoryPresenter(shoppingManager, couponDisruptorStateHelperFactory, tracking, userProfileRepository);
  }
}
