/*
 * Fills the eight injected fields of a ShoppingListFragment. The injector holds one provider per
 * field. injectMembers pulls one value from each provider in turn and hands it to the matching
 * static setter, which writes the fragment field directly, so those fields cannot be private. The
 * fragment must exist before injection, and running injection again replaces every field.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.domain.account.SetStoreInProfile;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ShoppingListFragment.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  // Kept unresolved until injectMembers runs, so creating this injector creates no dependency.
  private final Provider<ShoppingPresenter> mPresenterProvider;
  private final Provider<KeyValueStore> kvsProvider;
  private final Provider<World> worldProvider;
  private final Provider<Tracking> trackingProvider;
  private final Provider<RsmFamilyAndFriendsRepository> remoteConfigHolderProvider;
  private final Provider<SystemTimeProvider> timeProviderProvider;
  private final Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider;
  private final Provider<SetStoreInProfile> setStoreInProfileProvider;

  // Only stores the providers; whether a provider returns a shared or a new object depends on its
  // binding's scope.
  public ShoppingListFragment_MembersInjector(Provider<ShoppingPresenter> mPresenterProvider, Provider<KeyValueStore> kvsProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<RsmFamilyAndFriendsRepository> remoteConfigHolderProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider, Provider<SetStoreInProfile> setStoreInProfileProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.kvsProvider = kvsProvider;
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
    this.remoteConfigHolderProvider = remoteConfigHolderProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.imageLoaderWithCoilProvider = imageLoaderWithCoilProvider;
    this.setStoreInProfileProvider = setStoreInProfileProvider;
  }

  // Equivalent to the constructor, taking the same eight providers in the same order.
  public static MembersInjector<ShoppingListFragment> create(Provider<ShoppingPresenter> mPresenterProvider, Provider<KeyValueStore> kvsProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<RsmFamilyAndFriendsRepository> remoteConfigHolderProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderWithCoilProvider, Provider<SetStoreInProfile> setStoreInProfileProvider) {
    return new ShoppingListFragment_MembersInjector(mPresenterProvider, kvsProvider, worldProvider, trackingProvider, remoteConfigHolderProvider, timeProviderProvider, imageLoaderWithCoilProvider, setStoreInProfileProvider);
  }

  // Fields are set in this order, with each provider's get running just before its setter. A
  // provider that throws leaves the fields after it unset and passes the exception to the caller.
  @Override
  public void injectMembers(ShoppingListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectKvs(instance, kvsProvider.get());
    injectWorld(instance, worldProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectRemoteConfigHolder(instance, remoteConfigHolderProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectImageLoaderWithCoil(instance, imageLoaderWithCoilProvider.get());
    injectSetStoreInProfile(instance, setStoreInProfileProvider.get());
  }

  // The public static setters let a fragment be filled by hand, for example in a test; each one is
  // a single field write with no null check.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingListFragment.mPresenter")
  public static void injectMPresenter(ShoppingListFragment instance, ShoppingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingListFragment.kvs")
  public static void injectKvs(ShoppingListFragment instance, KeyValueStore kvs) {
    instance.kvs = kvs;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingListFragment.world")
  public static void injectWorld(ShoppingListFragment instance, World world) {
    instance.world = world;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingListFragment.tracking")
  public static void injectTracking(ShoppingListFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  // The field named remoteConfigHolder receives the RsmFamilyAndFriendsRepository binding, matched
  // by type, not by the field name.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingListFragment.remoteConfigHolder")
  public static void injectRemoteConfigHolder(ShoppingListFragment instance, RsmFamilyAndFriendsRepository remoteConfigHolder) {
    instance.remoteConfigHolder = remoteConfigHolder;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingListFragment.timeProvider")
  public static void injectTimeProvider(ShoppingListFragment instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingListFragment.imageLoaderWithCoil")
  public static void injectImageLoaderWithCoil(ShoppingListFragment instance, ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }

  // Set last; SetStoreInProfile has no counterpart among the history activity's injected fields.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingListFragment.setStoreInProfile")
  public static void injectSetStoreInProfile(ShoppingListFragment instance, SetStoreInProfile setStoreInProfile) {
    instance.setStoreInProfile = setStoreInProfile;
  }
}
