package de.ralmetra.app.android.ui.profile.store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.profile.store.StoreManager;
import de.ralmetra.app.android.ui.system.World;

@DaggerGenerated
@QualifierMetadata
public final class PlacesActivity_MembersInjector implements MembersInjector<PlacesActivity> {
  /**
   * Static setters assign the fields directly, which is why PlacesActivity keeps storeManager and
   * world package-visible rather than private.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.store.PlacesActivity.storeManager")
  public static void injectStoreManager(PlacesActivity instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.store.PlacesActivity.world")
  public static void injectWorld(PlacesActivity instance, World world) {
    instance.world = world;
  }
}
