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
public final class WebserviceModule_NewsletterWebServiceFactory implements Factory<de.ralmetra.app.android.web.newsletter.NewsletterWebService> {
  private final de.ralmetra.app.android.di.WebserviceModule module;

  private final Provider<de.ralmetra.app.android.business.web.WebServiceFactory> factoryProvider;

  private WebserviceModule_NewsletterWebServiceFactory(de.ralmetra.app.android.di.WebserviceModule module, Provider<de.ralmetra.app.android.business.web.WebServiceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public de.ralmetra.app.android.web.newsletter.NewsletterWebService get() {
    return newsletterWebService(module, factoryProvider.get());
  }

  public static WebserviceModule_NewsletterWebServiceFactory create(de.ralmetra.app.android.di.WebserviceModule module, Provider<de.ralmetra.app.android.business.web.WebServiceFactory> factoryProvider) {
    return new WebserviceModule_NewsletterWebServiceFactory(module, factoryProvider);
  }

  public static de.ralmetra.app.android.web.newsletter.NewsletterWebService newsletterWebService(de.ralmetra.app.android.di.WebserviceModule instance, de.ralmetra.app.android.business.web.WebServiceFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.newsletterWebService(factory));
  }
}
