/*
 * Builds CouponPresenter through field injection. newInstance calls the no-argument constructor,
 * then get sets walletManager, world and tracking through CouponPresenter_MembersInjector. The
 * binding is unscoped, so each get yields a separate presenter with fresh provider lookups.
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

@ScopeMetadata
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
public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<World> worldProvider;

  private final Provider<Tracking> trackingProvider;

  public CouponPresenter_Factory(Provider<WalletManager> walletManagerProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider) {
    this.walletManagerProvider = walletManagerProvider;
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public CouponPresenter get() {
    // The fields are written only after construction, so the CouponPresenter constructor cannot
    // use them. A caller that uses newInstance directly must inject the three fields itself.
    CouponPresenter instance = newInstance();
    CouponPresenter_MembersInjector.injectWalletManager(instance, walletManagerProvider.get());
    CouponPresenter_MembersInjector.injectWorld(instance, worldProvider.get());
    CouponPresenter_MembersInjector.injectTracking(instance, trackingProvider.get());
    return instance;
  }

  public static CouponPresenter_Factory create(Provider<WalletManager> walletManagerProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider) {
    return new CouponPresenter_Factory(walletManagerProvider, worldProvider, trackingProvider);
  }

  // Construction and injection are kept apart so that get can inject after creating the object.
  public static CouponPresenter newInstance() {
    return new CouponPresenter();
  }
}
