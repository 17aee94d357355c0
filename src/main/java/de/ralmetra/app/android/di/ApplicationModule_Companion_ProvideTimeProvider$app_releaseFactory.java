/*
 * Dagger factory for TimeProvider that delegates to the ApplicationModule companion. No qualifier
 * or scope is recorded, so each get call returns whatever the companion produces at that moment.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.toolbox.datetime.TimeProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideTimeProvider$app_releaseFactory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return provideTimeProvider$app_release();
  }

  public static ApplicationModule_Companion_ProvideTimeProvider$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider provideTimeProvider$app_release() {
    // checkNotNullFromProvides rejects a null return with a NullPointerException before it can
    // reach any consumer.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideTimeProvider$app_release());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_Companion_ProvideTimeProvider$app_releaseFactory INSTANCE = new ApplicationModule_Companion_ProvideTimeProvider$app_releaseFactory();
  }
}
