/*
 * Builds BlaetterkatalogViewModel from a KeyValueStore, a CouponRepository, a
 * GetAssignedProductEansForGroup, a Tracking and a SavedStateHandle. The factory keeps one
 * provider per dependency. get reads each provider in constructor order and passes the values
 * through newInstance, so every call yields a new view model built from new provider reads.
 */
package de.ralmetra.app.android.ui.promotion;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.promotion.GetAssignedProductEansForGroup;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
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
public final class BlaetterkatalogViewModel_Factory implements Factory<BlaetterkatalogViewModel> {
  // One provider per constructor parameter; none is read until get runs, so building the factory
  // triggers no dependency lookups.
  private final Provider<KeyValueStore> kvsProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<GetAssignedProductEansForGroup> getAssignedProductEansForGroupProvider;

  private final Provider<Tracking> trackingProvider;

  private final Provider<SavedStateHandle> sshProvider;

  public BlaetterkatalogViewModel_Factory(Provider<KeyValueStore> kvsProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<GetAssignedProductEansForGroup> getAssignedProductEansForGroupProvider, Provider<Tracking> trackingProvider, Provider<SavedStateHandle> sshProvider) {
    this.kvsProvider = kvsProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.getAssignedProductEansForGroupProvider = getAssignedProductEansForGroupProvider;
    this.trackingProvider = trackingProvider;
    this.sshProvider = sshProvider;
  }

  @Override
  public BlaetterkatalogViewModel get() {
    // All five providers are read on each call; nothing is cached here, so scoping rests entirely
    // with the providers.
    return newInstance(kvsProvider.get(), couponRepositoryProvider.get(), getAssignedProductEansForGroupProvider.get(), trackingProvider.get(), sshProvider.get());
  }

  // Same as the public constructor, offered as a static method.
  public static BlaetterkatalogViewModel_Factory create(Provider<KeyValueStore> kvsProvider, Provider<CouponRepository> couponRepositoryProvider, Provider<GetAssignedProductEansForGroup> getAssignedProductEansForGroupProvider, Provider<Tracking> trackingProvider, Provider<SavedStateHandle> sshProvider) {
    return new BlaetterkatalogViewModel_Factory(kvsProvider, couponRepositoryProvider, getAssignedProductEansForGroupProvider, trackingProvider, sshProvider);
  }

  // Lets a caller that already holds all five values build the view model directly, without
  // providers, passing them in constructor order.
  public static BlaetterkatalogViewModel newInstance(KeyValueStore kvs, CouponRepository couponRepository, GetAssignedProductEansForGroup getAssignedProductEansForGroup, Tracking tracking, SavedStateHandle ssh) {
    return new BlaetterkatalogViewModel(kvs, couponRepository, getAssignedProductEansForGroup, tracking, ssh);
  }
}
