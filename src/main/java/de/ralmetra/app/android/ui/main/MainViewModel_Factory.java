/*
 * Creates MainViewModel objects: get() takes one value each from the key-value store, new-legals
 * check and coupon repository providers, and newInstance() passes them to the constructor in that
 * order.
 */
package de.ralmetra.app.android.ui.main;

import de.ralmetra.app.android.domain.account.CheckForNewLegals;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a MainViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<KeyValueStore> kvsProvider;
  private final Provider<CheckForNewLegals> checkForNewLegalsProvider;
  private final Provider<CouponRepository> couponRepositoryProvider;

  public MainViewModel_Factory(Provider<KeyValueStore> kvsProvider, Provider<CheckForNewLegals> checkForNewLegalsProvider, Provider<CouponRepository> couponRepositoryProvider) {
    this.kvsProvider = kvsProvider;
    this.checkForNewLegalsProvider = checkForNewLegalsProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  /**
   * Nothing is cached here: every call produces a new view model and a fresh get() on each
   * provider, and the empty ScopeMetadata leaves the binding unscoped.
   */
  @Override
  public MainViewModel get() {
    return newInstance(kvsProvider.get(), checkForNewLegalsProvider.get(), couponRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<KeyValueStore> kvsProvider, Provider<CheckForNewLegals> checkForNewLegalsProvider, Provider<CouponRepository> couponRepositoryProvider) {
    return new MainViewModel_Factory(kvsProvider, checkForNewLegalsProvider, couponRepositoryProvider);
  }

  /**
   * Static constructor call, usable when the three dependencies are already available, with no
   * providers involved.
   */
  public static MainViewModel newInstance(KeyValueStore kvs, CheckForNewLegals checkForNewLegals, CouponRepository couponRepository) {
    return new MainViewModel(kvs, checkForNewLegals, couponRepository);
  }
}
