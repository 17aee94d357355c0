/*
 * Exposes an AuthLifecycleAware binding by passing the ConsentController from its provider to
 * ConsentModule.INSTANCE.providesAuthLifecycleAware. ConsentModule is reached through its INSTANCE
 * field, so this factory neither holds nor injects a module object.
 */
package de.ralmetra.app.core.consent.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.core.auth.AuthLifecycleAware;
import de.ralmetra.app.core.consent.ConsentController;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentModule_ProvidesAuthLifecycleAwareFactory implements Factory<AuthLifecycleAware> {
  private final Provider<ConsentController> consentControllerProvider;

  public ConsentModule_ProvidesAuthLifecycleAwareFactory(Provider<ConsentController> consentControllerProvider) {
    this.consentControllerProvider = consentControllerProvider;
  }

  @Override
  public AuthLifecycleAware get() {
    // The controller provider is resolved on every get(), so the result reflects whatever that
    // provider returns at call time.
    return providesAuthLifecycleAware(consentControllerProvider.get());
  }

  public static ConsentModule_ProvidesAuthLifecycleAwareFactory create(
      Provider<ConsentController> consentControllerProvider) {
    return new ConsentModule_ProvidesAuthLifecycleAwareFactory(consentControllerProvider);
  }

  public static AuthLifecycleAware providesAuthLifecycleAware(ConsentController consentController) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ConsentModule.INSTANCE.providesAuthLifecycleAware(consentController));
  }
}
