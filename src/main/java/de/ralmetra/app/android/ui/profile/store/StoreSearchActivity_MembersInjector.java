/*
 * Dagger member injector for StoreSearchActivity: it holds a World provider, and each
 * injectMembers call takes one World from it and writes it into the activity's world field.
 */
package de.ralmetra.app.android.ui.profile.store;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.ui.system.World;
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
public final class StoreSearchActivity_MembersInjector implements MembersInjector<StoreSearchActivity> {
  private final Provider<World> worldProvider;

  public StoreSearchActivity_MembersInjector(Provider<World> worldProvider) {
    this.worldProvider = worldProvider;
  }

  @Override
  public void injectMembers(StoreSearchActivity instance) {
    injectWorld(instance, worldProvider.get());
  }

  // Static factory that does the same as the constructor; the provider is not read until
  // injectMembers runs.
  public static MembersInjector<StoreSearchActivity> create(Provider<World> worldProvider) {
    return new StoreSearchActivity_MembersInjector(worldProvider);
  }

  // Static so that a caller can set the field directly; it assigns whatever it is given, null
  // included.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.store.StoreSearchActivity.world")
  public static void injectWorld(StoreSearchActivity instance, World world) {
    instance.world = world;
  }
}
