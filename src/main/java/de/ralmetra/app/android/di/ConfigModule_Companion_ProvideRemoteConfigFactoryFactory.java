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
public final class ConfigModule_Companion_ProvideRemoteConfigFactoryFactory implements Factory<de.ralmetra.app.business.factory.RemoteConfigFactory> {
  @Override
  public de.ralmetra.app.business.factory.RemoteConfigFactory get() {
    return provideRemoteConfigFactory();
  }

  public static ConfigModule_Companion_ProvideRemoteConfigFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static de.ralmetra.app.business.factory.RemoteConfigFactory provideRemoteConfigFactory() {
    return Preconditions.checkNotNullFromProvides(de.ralmetra.app.android.di.ConfigModule.Companion.provideRemoteConfigFactory());
  }

  private static final class InstanceHolder {
    static final ConfigModule_Companion_ProvideRemoteConfigFactoryFactory INSTANCE = new ConfigModule_Companion_ProvideRemoteConfigFactoryFactory();
  }
}
