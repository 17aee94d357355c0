/*
 * Dagger factory for PromotionShoppingDelegate. Each get call takes a value from the storage, web
 * service and time providers and passes them to the delegate's constructor in that order. Nothing
 * is cached in the factory, so any reuse of instances depends on the providers and the component
 * around it. None of the module's methods is called; the module only has to be present.
 */
package de.ralmetra.app.android.ui.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.business.promotion.PromotionDataStorage;
import de.ralmetra.app.android.business.promotion.PromotionShoppingDelegate;
import de.ralmetra.app.android.web.promotion.PromotionWebService;

import java.util.Objects;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionManagerModule_ProvidePromotionShoppingDelegateFactory implements Factory<PromotionShoppingDelegate> {
  private final PromotionManagerModule module;

  private final Provider<PromotionDataStorage> storageProvider;

  private final Provider<PromotionWebService> webServiceProvider;

  private final Provider<TimeProvider> timeProvider;

  public PromotionManagerModule_ProvidePromotionShoppingDelegateFactory(
      PromotionManagerModule module, Provider<PromotionDataStorage> storageProvider,
      Provider<PromotionWebService> webServiceProvider, Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.webServiceProvider = webServiceProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public PromotionShoppingDelegate get() {
    PromotionManagerModule instance = this.module;
    PromotionDataStorage storage = storageProvider.get();
    PromotionWebService promotionWebService = webServiceProvider.get();
    TimeProvider time = timeProvider.get();
    // Throws a NullPointerException when the factory was built without a module; the module adds
    // nothing else to the result.
    Objects.requireNonNull(instance);
    return new PromotionShoppingDelegate(storage, promotionWebService, time);
  }
}
