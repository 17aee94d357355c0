/*
 * Supplies the application-wide CoroutineScope from the ApplicationModule companion under the
 * ApplicationScope qualifier. Singleton scope is recorded as metadata for the component, but this
 * factory keeps nothing. Each direct get or provideApplicationScope call asks the companion again.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static ApplicationModule_Companion_ProvideApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplicationScope() {
    // A null scope from the companion fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideApplicationScope());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_Companion_ProvideApplicationScopeFactory INSTANCE = new ApplicationModule_Companion_ProvideApplicationScopeFactory();
  }
}
