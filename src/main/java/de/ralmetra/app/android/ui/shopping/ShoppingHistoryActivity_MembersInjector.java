/*
 * Fills the seven injected fields of a ShoppingHistoryActivity. The injector holds one provider
 * per field. injectMembers pulls one value from each provider and hands it to the matching static
 * setter, which writes the activity field directly. Because the setters assign fields rather than
 * call methods, those fields cannot be private. The activity object must already exist before
 * injection runs.
 */
package de.ralmetra.app.android.ui.shopping;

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
 * Sets the injected fields of ShoppingHistoryActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShoppingHistoryActivity_MembersInjector implements MembersInjector<ShoppingHistoryActivity> {
  // The providers are held unresolved: none is asked for a value until injectMembers runs, so
  // building this injector creates none of the dependencies.
  private final Provider<ShoppingHistoryPresenter> historyPresenterProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<World> worldProvider;
  private final Provider<Tracking> trackingProvider;
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;
  private final Provider<SystemTimeProvider> timeProviderProvider;
  private final Provider<ImageLoaderWithCoil> imageLoaderProvider;

  // Only stores the providers; whether a provider returns a shared or a new object depends on its
  // binding's scope.
  public ShoppingHistoryActivity_MembersInjector(Provider<ShoppingHistoryPresenter> historyPresenterProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    this.historyPresenterProvider = historyPresenterProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.worldProvider = worldProvider;
    this.trackingProvider = trackingProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  // Equivalent to calling the constructor with the same providers in the same order.
  public static MembersInjector<ShoppingHistoryActivity> create(Provider<ShoppingHistoryPresenter> historyPresenterProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<World> worldProvider, Provider<Tracking> trackingProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<SystemTimeProvider> timeProviderProvider, Provider<ImageLoaderWithCoil> imageLoaderProvider) {
    return new ShoppingHistoryActivity_MembersInjector(historyPresenterProvider, keyValueStoreProvider, worldProvider, trackingProvider, familyAndFriendsRepositoryProvider, timeProviderProvider, imageLoaderProvider);
  }

  // Assigns the fields in declaration order, calling each provider's get just before its setter.
  // If one provider throws, the fields after it stay unset and the exception reaches the caller.
  // Calling this twice asks every provider again and overwrites all seven fields.
  @Override
  public void injectMembers(ShoppingHistoryActivity instance) {
    injectHistoryPresenter(instance, historyPresenterProvider.get());
    injectKeyValueStore(instance, keyValueStoreProvider.get());
    injectWorld(instance, worldProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectFamilyAndFriendsRepository(instance, familyAndFriendsRepositoryProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Each static setter is public, so an activity can also be filled by hand, for example in a
  // test, without any provider.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity.historyPresenter")
  public static void injectHistoryPresenter(ShoppingHistoryActivity instance, ShoppingHistoryPresenter historyPresenter) {
    // A single field write with no null check, so a null passed in is stored as is.
    instance.historyPresenter = historyPresenter;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity.keyValueStore")
  public static void injectKeyValueStore(ShoppingHistoryActivity instance, KeyValueStore keyValueStore) {
    instance.keyValueStore = keyValueStore;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity.world")
  public static void injectWorld(ShoppingHistoryActivity instance, World world) {
    instance.world = world;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity.tracking")
  public static void injectTracking(ShoppingHistoryActivity instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  // The field named familyAndFriendsRepository receives the RsmFamilyAndFriendsRepository binding;
  // the value is matched by its type, not by the field name.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity.familyAndFriendsRepository")
  public static void injectFamilyAndFriendsRepository(ShoppingHistoryActivity instance, RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    instance.familyAndFriendsRepository = familyAndFriendsRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity.timeProvider")
  public static void injectTimeProvider(ShoppingHistoryActivity instance, SystemTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  // Last setter that injectMembers calls, so the image loader is the final field to be set.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.shopping.ShoppingHistoryActivity.imageLoader")
  public static void injectImageLoader(ShoppingHistoryActivity instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
