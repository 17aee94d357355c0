package de.ralmetra.env;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.NoWhenBranchMatchedException;

/**
 * Empty scope metadata makes this unscoped, so every provision maps RsmEnv.current() again.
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
  public final de.ralmetra.toolbox.env.RsmEnv get() {
    return provideRsmEnv();
  }

  public static de.ralmetra.toolbox.env.RsmEnv provideRsmEnv() {
    RsmEnv env = RsmEnv.current();
    de.ralmetra.toolbox.env.RsmEnv toolboxEnv;
    // Maps the app build environment onto the toolbox environment
    switch (env) {
      case DEBUG:
        toolboxEnv = de.ralmetra.toolbox.env.RsmEnv.DEV;
        break;
      // Both test environments map to STAGING, so toolbox code cannot tell them apart.
      case TEST_INTERNAL:
        toolboxEnv = de.ralmetra.toolbox.env.RsmEnv.STAGING;
        break;
      case TEST_EXTERNAL:
        toolboxEnv = de.ralmetra.toolbox.env.RsmEnv.STAGING;
        break;
      case PRODUCTION:
        toolboxEnv = de.ralmetra.toolbox.env.RsmEnv.PROD;
        break;
      // Any RsmEnv value without a case here throws at provision time, so each new value needs a
      // mapping.
      default:
        throw new NoWhenBranchMatchedException();
    }
    Preconditions.d(toolboxEnv);
    return toolboxEnv;
  }

  public static final class InstanceHolder {
  }
}
