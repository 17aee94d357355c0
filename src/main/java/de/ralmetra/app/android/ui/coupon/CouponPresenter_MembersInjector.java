/*
 * Dagger member injector that fills three fields of a CouponPresenter from providers given at
 * construction or through create. injectMembers asks each provider for a value on every call, in
 * the order wallet manager, world, tracking. It hands each value to a static setter that assigns
 * the presenter's field directly, and each setter can also be called alone to set one field.
 * Whether repeated injections share instances depends on how the providers are scoped, not on this
 * class.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.coupon.WalletManager;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.tracking.Tracking;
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
public final class CouponPresenter_MembersInjector implements MembersInjector<CouponPresenter> {
  private final Provider<WalletManager> walletManagerProvider;

  private final Provider<World> worldProvider;

  private final Provider<Tracking> trackingProvider;

  public CouponPresenter_MembersInjector(Provider<WalletManager> walletManagerProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider) {
    this.walletManagerProvider = walletManagerProvider;
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public void injectMembers(CouponPresenter instance) {
    // Each injection calls get() again and nothing is cached here, so one injector can serve many
    // presenters.
    injectWalletManager(instance, walletManagerProvider.get());
    injectWorld(instance, worldProvider.get());
    injectTracking(instance, trackingProvider.get());
  }

  public static MembersInjector<CouponPresenter> create(Provider<WalletManager> walletManagerProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider) {
    return new CouponPresenter_MembersInjector(walletManagerProvider, worldProvider, trackingProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponPresenter.walletManager")
  public static void injectWalletManager(CouponPresenter instance, WalletManager walletManager) {
    // The field is written from another class, so it must stay non-private in CouponPresenter.
    instance.walletManager = walletManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponPresenter.world")
  public static void injectWorld(CouponPresenter instance, World world) {
    instance.world = world;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.CouponPresenter.tracking")
  public static void injectTracking(CouponPresenter instance, Tracking tracking) {
    instance.tracking = tracking;
  }
}
