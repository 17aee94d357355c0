/*
 * Supplies RemoteConfigFactory from the companion's provideRemoteConfigFactory. That method takes
 * no arguments, so this factory needs no providers and no state.
 */
package de.ralmetra.app.core.remoteconfig.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_Companion_ProvideRemoteConfigFactoryFactory implements Factory<RemoteConfigFactory> {
  /**
   * RemoteConfigFactory is an object, so every call hands out its single instance.
   */
  @Override
  public RemoteConfigFactory get() {
    return provideRemoteConfigFactory();
  }

  public static RemoteConfigModule_Companion_ProvideRemoteConfigFactoryFactory create() {
    // create() returns one shared factory held in InstanceHolder. The JVM initialises that holder
    // class on first use, so the instance is built lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigFactory provideRemoteConfigFactory() {
    // No dependencies are read here, and a null from the companion still fails with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.Companion.provideRemoteConfigFactory());
  }

  private static final class InstanceHolder {
    private static final RemoteConfigModule_Companion_ProvideRemoteConfigFactoryFactory INSTANCE = new RemoteConfigModule_Companion_ProvideRemoteConfigFactoryFactory();
  }
}
