/*
 * Creates AdjustTrackingImpl objects for Dagger, wiring in a World that is taken from the stored
 * provider each time get() runs.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.ui.system.World;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class AdjustTrackingImpl_Factory implements Factory<AdjustTrackingImpl> {
  // Held as a provider rather than a value, so the World is resolved for each request instead of
  // when the factory is built.
  private final Provider<World> worldProvider;

  public AdjustTrackingImpl_Factory(Provider<World> worldProvider) {
    this.worldProvider = worldProvider;
  }

  @Override
  public AdjustTrackingImpl get() {
    return newInstance(worldProvider.get());
  }

  public static AdjustTrackingImpl_Factory create(Provider<World> worldProvider) {
    return new AdjustTrackingImpl_Factory(worldProvider);
  }

  // Static constructor shortcut that get() also uses; callers holding a World can skip the
  // provider.
  public static AdjustTrackingImpl newInstance(World world) {
    return new AdjustTrackingImpl(world);
  }
}
