package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApplicationModule_Companion_ProvideSystemTimeProvider$app_releaseFactory implements Factory<de.ralmetra.toolbox.datetime.SystemTimeProvider> {
  @Override
  public de.ralmetra.toolbox.datetime.SystemTimeProvider get() {
    return provideSystemTimeProvider$app_release();
  }

  public static ApplicationModule_Companion_ProvideSystemTimeProvider$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static de.ralmetra.toolbox.datetime.SystemTimeProvider provideSystemTimeProvider$app_release() {
    return Preconditions.checkNotNullFromProvides(de.ralmetra.app.android.di.ApplicationModule.Companion.provideSystemTimeProvider$app_release());
  }

  private static final class InstanceHolder {
    static final ApplicationModule_Companion_ProvideSystemTimeProvider$app_releaseFactory INSTANCE = new ApplicationModule_Companion_ProvideSystemTimeProvider$app_releaseFactory();
  }
}
