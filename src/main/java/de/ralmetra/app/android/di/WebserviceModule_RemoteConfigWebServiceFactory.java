package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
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
public final class WebserviceModule_RemoteConfigWebServiceFactory implements Factory<de.ralmetra.app.android.web.config.RemoteConfigWebService> {
  private final de.ralmetra.app.android.di.WebserviceModule module;

  private final Provider<de.ralmetra.app.android.business.web.RemoteConfigWebServiceFactory> factoryProvider;

  private WebserviceModule_RemoteConfigWebServiceFactory(de.ralmetra.app.android.di.WebserviceModule module, Provider<de.ralmetra.app.android.business.web.RemoteConfigWebServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public de.ralmetra.app.android.web.config.RemoteConfigWebService get() {
    return remoteConfigWebService(module, factoryProvider.get());
  }

  public static WebserviceModule_RemoteConfigWebServiceFactory create(de.ralmetra.app.android.di.WebserviceModule module, Provider<de.ralmetra.app.android.business.web.RemoteConfigWebServiceFactory> factoryProvider) {
    return new WebserviceModule_RemoteConfigWebServiceFactory(module, factoryProvider);
  }

  public static de.ralmetra.app.android.web.config.RemoteConfigWebService remoteConfigWebService(de.ralmetra.app.android.di.WebserviceModule instance, de.ralmetra.app.android.business.web.RemoteConfigWebServiceFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.remoteConfigWebService(factory));
  }
}
