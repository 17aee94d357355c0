/*
 * Builds the Bloomreach instance for Dagger by passing a ConsentController and the application
 * Context to BloomreachModule.provideBloomreach. get() pulls both values from their providers and
 * forwards them to the static provideBloomreach$core_release method, which callers that already
 * hold the values can also use directly. The singleton scope recorded in the annotation tells the
 * component to keep the first result.
 */
package de.ralmetra.tracking;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.core.consent.ConsentController;
import de.ralmetra.tracking.bloomreach.Bloomreach;
import javax.inject.Provider;

/**
 * Dagger factory for this module's provider, a singleton binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BloomreachModule_ProvideBloomreach$core_releaseFactory implements Factory<Bloomreach> {
  // This is the module instance whose provideBloomreach method does the construction. The static
  // method needs it because that provider is an instance method.
  private final BloomreachModule module;

  private final Provider<ConsentController> consentControllerProvider;

  // The ApplicationContext qualifier recorded above applies here, so this supplies the application
  // context and not an activity's.
  private final Provider<Context> contextProvider;

  public BloomreachModule_ProvideBloomreach$core_releaseFactory(BloomreachModule module,
      Provider<ConsentController> consentControllerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.consentControllerProvider = consentControllerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Bloomreach get() {
    // The providers are resolved in parameter order, consent controller first and then context,
    // before the module is called.
    return provideBloomreach$core_release(module, consentControllerProvider.get(), contextProvider.get());
  }

  public static BloomreachModule_ProvideBloomreach$core_releaseFactory create(
      BloomreachModule module, Provider<ConsentController> consentControllerProvider,
      Provider<Context> contextProvider) {
    return new BloomreachModule_ProvideBloomreach$core_releaseFactory(module, consentControllerProvider, contextProvider);
  }

  public static Bloomreach provideBloomreach$core_release(BloomreachModule instance,
      ConsentController consentController, Context context) {
    // If the module returns null, this throws NullPointerException instead of handing null to
    // Dagger.
    return Preconditions.checkNotNullFromProvides(instance.provideBloomreach(consentController, context));
  }
}
