package de.ralmetra.app.android.ui.shopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.toolbox.datetime.SystemTimeProvider;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import de.ralmetra.tracking.Tracking;

/**
 * Static setters write the activity's fields directly, so those fields in ShoppingHistoryActivity
 * must stay non-private.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShoppingHistoryActivity_MembersInjector implements MembersInjector<ShoppingHistoryActivity> {
  public static void injectImageLoader(ShoppingHistoryActivity instance, ImageLoaderWithCoil imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectKeyValueStore(ShoppingHistoryActivity instance, KeyValueStore keyValueStore) {
    instance.keyValueStore = keyValueStore;
  }

  public static void injectPresenter(ShoppingHistoryActivity instance, ShoppingHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFamilyAndFriendsRepository(ShoppingHistoryActivity instance,
      RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
    instance.familyAndFriendsRepository = familyAndFriendsRepository;
  }

  /**
   * Takes no provider and always assigns SystemTimeProvider.INSTANCE, so no binding can substitute
   * another time provider here.
   */
  public static void injectTimeProvider(ShoppingHistoryActivity instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  public static void injectTracking(ShoppingHistoryActivity instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectWorld(ShoppingHistoryActivity instance, World world) {
    instance.world = world;
  }
}
