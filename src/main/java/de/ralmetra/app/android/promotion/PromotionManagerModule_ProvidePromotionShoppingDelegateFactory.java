/*
 * A Dagger Factory that builds a new PromotionShoppingDelegate on every get() call. It takes one
 * value each from the storage, web service and time providers; the providers are stored but not
 * called until get().
 */
package de.ralmetra.app.android.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.webservices.PromotionWebService;

import javax.inject.Provider;

@DaggerGenerated
public final class PromotionManagerModule_ProvidePromotionShoppingDelegateFactory implements Factory<PromotionShoppingDelegate> {
  private final PromotionManagerModule module;

  private final Provider<PromotionDataStorage> promotionStorageProvider;

  private final Provider<PromotionWebService> promotionServiceProvider;

  private final Provider<TimeProvider> timeProvider;

  public PromotionManagerModule_ProvidePromotionShoppingDelegateFactory(
      PromotionManagerModule module, Provider<PromotionDataStorage> promotionStorageProvider,
      Provider<PromotionWebService> promotionServiceProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.promotionStorageProvider = promotionStorageProvider;
    this.promotionServiceProvider = promotionServiceProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public PromotionShoppingDelegate get() {
    // The arguments follow the delegate's constructor: storage, then web service, then time
    // provider.
    return new PromotionShoppingDelegate(promotionStorageProvider.get(), promotionServiceProvider.get(), timeProvider.get());
  }
}
