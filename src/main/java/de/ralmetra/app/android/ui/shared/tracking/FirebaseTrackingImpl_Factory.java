/*
 * Creates FirebaseTrackingImpl objects from a World and the application Context, resolving both
 * through providers on each get() call. Its scope metadata is empty, so nothing here marks the
 * result as a singleton.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import android.content.Context;
import de.ralmetra.app.android.ui.system.World;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a FirebaseTrackingImpl from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FirebaseTrackingImpl_Factory implements Factory<FirebaseTrackingImpl> {
  private final Provider<World> worldProvider;
  /**
   * Resolves the Context qualified with ApplicationContext, as the metadata lists.
   */
  private final Provider<Context> contextProvider;

  public FirebaseTrackingImpl_Factory(Provider<World> worldProvider, Provider<Context> contextProvider) {
    this.worldProvider = worldProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseTrackingImpl get() {
    // The argument order, World then Context, follows the constructor; both providers are queried
    // on every call.
    return newInstance(worldProvider.get(), contextProvider.get());
  }

  public static FirebaseTrackingImpl_Factory create(Provider<World> worldProvider, Provider<Context> contextProvider) {
    return new FirebaseTrackingImpl_Factory(worldProvider, contextProvider);
  }

  public static FirebaseTrackingImpl newInstance(World world, Context context) {
    return new FirebaseTrackingImpl(world, context);
  }
}
