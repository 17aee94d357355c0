/*
 * Fills the ten injected fields of SGMainActivity, among them a shopping presenter, account info,
 * two image loaders, shared preferences and a key-value store. injectMembers reads every provider
 * once per call in a fixed order and passes each value to a static setter. Each setter writes its
 * field directly, so the fields must be reachable from this package. The setters can also be
 * called alone with values the caller already holds.
 */
package de.ralmetra.app.android.ui.scanandgo;

import android.content.SharedPreferences;
import com.squareup.picasso.Picasso;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shopping.ShoppingPresenter;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository;
import de.ralmetra.toolbox.datetime.TimeProvider;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import de.ralmetra.tracking.Tracking;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of SGMainActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SGMainActivity_MembersInjector implements MembersInjector<SGMainActivity> {
  // Provides the value for the field named mPresenter, typed ShoppingPresenter.
  private final Provider<ShoppingPresenter> mPresenterProvider;
  private final Provider<AccountInfo> accountInfoProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<World> worldProvider;
  // Tracking here is de.ralmetra.tracking.Tracking, a different type from the one SGHomeFragment
  // receives.
  private final Provider<Tracking> trackingProvider;
  // Typed with de.ralmetra.app.core.remoteconfig.RemoteConfigRepository, not the
  // business.repository type of the same simple name that SGHomeFragment gets. The field it feeds
  // is named remoteConfigHolder.
  private final Provider<RemoteConfigRepository> remoteConfigHolderProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<TimeProvider> timeProviderProvider;
  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  // Only stores the providers; no value is requested until injectMembers runs.
  public SGMainActivity_MembersInjector(Provider<ShoppingPresenter> mPresenterProvider, Provider<AccountInfo> accountInfoProvider, Provider<Picasso> picassoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<RemoteConfigRepository> remoteConfigHolderProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<TimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.picassoProvider = picassoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
    this.remoteConfigHolderProvider = remoteConfigHolderProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  // Returns a new injector on each call, typed as the MembersInjector interface.
  public static MembersInjector<SGMainActivity> create(Provider<ShoppingPresenter> mPresenterProvider, Provider<AccountInfo> accountInfoProvider, Provider<Picasso> picassoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<RemoteConfigRepository> remoteConfigHolderProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<TimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new SGMainActivity_MembersInjector(mPresenterProvider, accountInfoProvider, picassoProvider, sharedPreferencesProvider, worldProvider, trackingProvider, remoteConfigHolderProvider, keyValueStoreProvider, timeProviderProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SGMainActivity instance) {
    // Ten provider reads, one per field, in declaration order. If one throws, the fields set
    // before it keep their new values and the later ones stay as they were.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectWorld(instance, worldProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectRemoteConfigHolder(instance, remoteConfigHolderProvider.get());
    injectKeyValueStore(instance, keyValueStoreProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Names the field this setter writes.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.mPresenter")
  public static void injectMPresenter(SGMainActivity instance, ShoppingPresenter mPresenter) {
    // Overwrites any earlier value; calling the setter twice leaves the second presenter in place.
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.accountInfo")
  public static void injectAccountInfo(SGMainActivity instance, AccountInfo accountInfo) {
    // There is no null check: whatever the provider returned, null included, is stored.
    instance.accountInfo = accountInfo;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.picasso")
  public static void injectPicasso(SGMainActivity instance, Picasso picasso) {
    // Picasso and the ImageLoaderWithCoil set last are both kept, so the activity holds two
    // separate image loaders.
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.sharedPreferences")
  public static void injectSharedPreferences(SGMainActivity instance, SharedPreferences sharedPreferences) {
    // Receives an android.content.SharedPreferences, separate from the KeyValueStore field.
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.world")
  public static void injectWorld(SGMainActivity instance, World world) {
    // World is the same de.ralmetra.app.android.ui.system.World type that SGHomeFragment receives.
    instance.world = world;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.tracking")
  public static void injectTracking(SGMainActivity instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.remoteConfigHolder")
  public static void injectRemoteConfigHolder(SGMainActivity instance, RemoteConfigRepository remoteConfigHolder) {
    // The field name remoteConfigHolder differs from its type name, so a search for the type name
    // will not find this field.
    instance.remoteConfigHolder = remoteConfigHolder;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.keyValueStore")
  public static void injectKeyValueStore(SGMainActivity instance, KeyValueStore keyValueStore) {
    instance.keyValueStore = keyValueStore;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.timeProvider")
  public static void injectTimeProvider(SGMainActivity instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.scanandgo.SGMainActivity.imageLoader")
  public static void injectImageLoader(SGMainActivity instance, ImageLoaderWithCoil imageLoader) {
    // This is the last write of injectMembers; once it returns, all ten fields hold provider
    // values.
    instance.imageLoader = imageLoader;
  }
}
