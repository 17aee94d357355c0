/*
 * Builds CouponPresenterFactoryImpl through constructor injection from a WalletManager, a World
 * and a Tracking provider. get resolves all three and passes them to newInstance. create only
 * wraps the providers. The Singleton scope metadata marks the binding as singleton-scoped, but get
 * itself builds a new object on every call, so any caching happens outside this class.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class CouponPresenterFactoryImpl_Factory implements Factory<CouponPresenterFactoryImpl> {
  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<World> worldProvider;

  private final Provider<Tracking> trackingProvider;

  public CouponPresenterFactoryImpl_Factory(Provider<WalletManager> walletManagerProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider) {
    this.walletManagerProvider = walletManagerProvider;
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CouponPresenterFactoryImpl get() {
    // Providers are read in the constructor's parameter order. If the constructor's parameters are
    // reordered, newInstance and this call must change with them.
    return newInstance(walletManagerProvider.get(), worldProvider.get(), trackingProvider.get());
  }

  public static CouponPresenterFactoryImpl_Factory create(Provider<WalletManager> walletManagerProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider) {
    return new CouponPresenterFactoryImpl_Factory(walletManagerProvider, worldProvider, trackingProvider);
  }

  // Lets callers that already hold the three dependencies build the instance without going through
  // providers.
  public static CouponPresenterFactoryImpl newInstance(WalletManager walletManager, World world, Tracking tracking) {
    return new CouponPresenterFactoryImpl(walletManager, world, tracking);
  }
}
