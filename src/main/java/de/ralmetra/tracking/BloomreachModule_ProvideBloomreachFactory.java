package de.ralmetra.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class BloomreachModule_ProvideBloomreachFactory implements Factory<de.ralmetra.tracking.bloomreach.Bloomreach> {
  private final de.ralmetra.tracking.BloomreachModule module;

  private final Provider<de.ralmetra.app.core.consent.ConsentController> consentControllerProvider;

  private final Provider<android.content.Context> contextProvider;

  private BloomreachModule_ProvideBloomreachFactory(de.ralmetra.tracking.BloomreachModule module, Provider<de.ralmetra.app.core.consent.ConsentController> consentControllerProvider, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.consentControllerProvider = consentControllerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public de.ralmetra.tracking.bloomreach.Bloomreach get() {
    return provideBloomreach(module, consentControllerProvider.get(), contextProvider.get());
  }

  public static BloomreachModule_ProvideBloomreachFactory create(de.ralmetra.tracking.BloomreachModule module, Provider<de.ralmetra.app.core.consent.ConsentController> consentControllerProvider, Provider<android.content.Context> contextProvider) {
    return new BloomreachModule_ProvideBloomreachFactory(module, consentControllerProvider, contextProvider);
  }

  public static de.ralmetra.tracking.bloomreach.Bloomreach provideBloomreach(de.ralmetra.tracking.BloomreachModule instance, de.ralmetra.app.core.consent.ConsentController consentController, android.content.Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBloomreach(consentController, context));
  }
}
