package de.ralmetra.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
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
public final class RetailMediaModule_ProvideRetailMediaFactory implements Factory<de.ralmetra.tracking.retailmedia.RetailMedia> {
  private final de.ralmetra.tracking.RetailMediaModule module;

  private final Provider<de.ralmetra.app.core.consent.ConsentController> consentControllerProvider;

  private final Provider<de.ralmetra.tracking.TrackingUserAdapter> adapterFlowsProvider;

  private RetailMediaModule_ProvideRetailMediaFactory(de.ralmetra.tracking.RetailMediaModule module, Provider<de.ralmetra.app.core.consent.ConsentController> consentControllerProvider, Provider<de.ralmetra.tracking.TrackingUserAdapter> adapterFlowsProvider) {
    this.module = module;
    this.consentControllerProvider = consentControllerProvider;
    this.adapterFlowsProvider = adapterFlowsProvider;
  }

  @Override
  public de.ralmetra.tracking.retailmedia.RetailMedia get() {
    return provideRetailMedia(module, consentControllerProvider.get(), adapterFlowsProvider.get());
  }

  public static RetailMediaModule_ProvideRetailMediaFactory create(de.ralmetra.tracking.RetailMediaModule module, Provider<de.ralmetra.app.core.consent.ConsentController> consentControllerProvider, Provider<de.ralmetra.tracking.TrackingUserAdapter> adapterFlowsProvider) {
    return new RetailMediaModule_ProvideRetailMediaFactory(module, consentControllerProvider, adapterFlowsProvider);
  }

  public static de.ralmetra.tracking.retailmedia.RetailMedia provideRetailMedia(de.ralmetra.tracking.RetailMediaModule instance, de.ralmetra.app.core.consent.ConsentController consentController, de.ralmetra.tracking.TrackingUserAdapter adapterFlows) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetailMedia(consentController, adapterFlows));
  }
}
