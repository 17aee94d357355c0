/*
 * Supplies an AuthLifecycleAware by asking the stored MelvafenImplModule for it on every get. The
 * static providesAuth method holds the actual call, so it can be used without a factory instance.
 */
package de.ralmetra.melvafen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.auth.AuthLifecycleAware;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MelvafenImplModule_ProvidesAuthFactory implements Factory<AuthLifecycleAware> {
  private final MelvafenImplModule module;

  private MelvafenImplModule_ProvidesAuthFactory(MelvafenImplModule module) {
    this.module = module;
  }

  @Override
  public AuthLifecycleAware get() {
    return providesAuth(module);
  }

  public static MelvafenImplModule_ProvidesAuthFactory create(MelvafenImplModule module) {
    return new MelvafenImplModule_ProvidesAuthFactory(module);
  }

  /**
   * checkNotNullFromProvides makes a null result from the module fail with an exception instead of
   * being injected.
   */
  public static AuthLifecycleAware providesAuth(MelvafenImplModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuth());
  }
}
