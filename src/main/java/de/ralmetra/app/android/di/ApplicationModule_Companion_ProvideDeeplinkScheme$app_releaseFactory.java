/*
 * Provides the deeplink scheme String from the ApplicationModule companion. It is marked with the
 * DeeplinkScheme qualifier, so requests for a plain String or a differently qualified String do
 * not receive it.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.DeeplinkScheme")
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideDeeplinkScheme$app_releaseFactory implements Factory<String> {
  @Override
  public String get() {
    return provideDeeplinkScheme$app_release();
  }

  /**
   * Every call returns the same stateless instance held by InstanceHolder, and no new object is
   * created per call.
   */
  public static ApplicationModule_Companion_ProvideDeeplinkScheme$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideDeeplinkScheme$app_release() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideDeeplinkScheme$app_release());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_Companion_ProvideDeeplinkScheme$app_releaseFactory INSTANCE = new ApplicationModule_Companion_ProvideDeeplinkScheme$app_releaseFactory();
  }
}
