/*
 * Supplies RsmEnv to Dagger by calling provideRsmEnv on the RsmEnvModule.INSTANCE object and
 * rejecting a null result.
 */
package de.ralmetra.env;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata makes this unscoped, so every provision maps RsmEnv.current again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RsmEnvModule_ProvideRsmEnvFactory implements Factory<de.ralmetra.toolbox.env.RsmEnv> {
  @Override
  public de.ralmetra.toolbox.env.RsmEnv get() {
    return provideRsmEnv();
  }

  // The factory takes no dependencies, so one shared instance held in InstanceHolder serves every
  // caller, and the holder class is only loaded when create() first runs.
  public static RsmEnvModule_ProvideRsmEnvFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static de.ralmetra.toolbox.env.RsmEnv provideRsmEnv() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never enters the graph.
    return Preconditions.checkNotNullFromProvides(RsmEnvModule.INSTANCE.provideRsmEnv());
  }

  private static final class InstanceHolder {
    private static final RsmEnvModule_ProvideRsmEnvFactory INSTANCE = new RsmEnvModule_ProvideRsmEnvFactory();
  }
}
