/*
 * Fills the two injected fields of PlacesActivity, storeManager and world, from the providers
 * passed to the constructor or to create. Each injectMembers call asks both providers for an
 * instance and writes them in that order; the static inject methods each set a single field and
 * can be called directly.
 */
package de.ralmetra.app.android.ui.profile.store;

import de.ralmetra.app.android.business.profile.store.StoreManager;
import de.ralmetra.app.android.ui.system.World;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of PlacesActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlacesActivity_MembersInjector implements MembersInjector<PlacesActivity> {
  private final Provider<StoreManager> storeManagerProvider;
  private final Provider<World> worldProvider;

  public PlacesActivity_MembersInjector(Provider<StoreManager> storeManagerProvider, Provider<World> worldProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.worldProvider = worldProvider;
  }

  public static MembersInjector<PlacesActivity> create(Provider<StoreManager> storeManagerProvider, Provider<World> worldProvider) {
    return new PlacesActivity_MembersInjector(storeManagerProvider, worldProvider);
  }

  @Override
  public void injectMembers(PlacesActivity instance) {
    // Both fields must be set before the activity runs a search or shows its empty state, since
    // those paths read storeManager and world.
    injectStoreManager(instance, storeManagerProvider.get());
    injectWorld(instance, worldProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.store.PlacesActivity.storeManager")
  public static void injectStoreManager(PlacesActivity instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.store.PlacesActivity.world")
  public static void injectWorld(PlacesActivity instance, World world) {
    instance.world = world;
  }
}
