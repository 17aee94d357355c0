/*
 * Provides a String binding qualified as RsmRemoteConfigName, read from the ApplicationModule
 * companion's provideWebConfigName method. Injection sites match on the qualifier, not on the
 * method name.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("de.ralmetra.app.core.remoteconfig.impl.RsmRemoteConfigName")
@DaggerGenerated
public final class ApplicationModule_Companion_ProvideWebConfigName$app_releaseFactory implements Factory<String> {
  @Override
  public String get() {
    return provideWebConfigName$app_release();
  }

  public static ApplicationModule_Companion_ProvideWebConfigName$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideWebConfigName$app_release() {
    // The value is fetched fresh on every call and checked for null, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideWebConfigName$app_release());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_Companion_ProvideWebConfigName$app_releaseFactory INSTANCE = new ApplicationModule_Companion_ProvideWebConfigName$app_releaseFactory();
  }
}
