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
    return provideDeeplinkScheme();
  }

  public static ApplicationModule_Companion_ProvideDeeplinkScheme$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideDeeplinkScheme() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideDeeplinkScheme());
  }

  private static final class InstanceHolder {
    private static final ApplicationModule_Companion_ProvideDeeplinkScheme$app_releaseFactory INSTANCE = new ApplicationModule_Companion_ProvideDeeplinkScheme$app_releaseFactory();
  }
}
