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
 * Writes fields directly. The field names imageLoaderWithCoil, kvs and remoteConfigHolder differ
 * from the setter names.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  public static void injectImageLoader(ShoppingListFragment instance,
      ImageLoaderWithCoil imageLoaderWithCoil) {
    instance.imageLoaderWithCoil = imageLoaderWithCoil;
  }

  public static void injectKeyValueStore(ShoppingListFragment instance, KeyValueStore kvs) {
    instance.kvs = kvs;
  }

  public static void injectPresenter(ShoppingListFragment instance, ShoppingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRemoteConfigHolder(ShoppingListFragment instance,
      RsmFamilyAndFriendsRepository remoteConfigHolder) {
    instance.remoteConfigHolder = remoteConfigHolder;
  }

  /**
   * Always assigns SystemTimeProvider.INSTANCE; there is no provider argument to replace it.
   */
  public static void injectTimeProvider(ShoppingListFragment instance) {
    instance.timeProvider = SystemTimeProvider.INSTANCE;
  }

  public static void injectTracking(ShoppingListFragment instance, Tracking tracking) {
    instance.tracking = tracking;
  }

  public static void injectWorld(ShoppingListFragment instance, World world) {
    instance.world = world;
  }
}
