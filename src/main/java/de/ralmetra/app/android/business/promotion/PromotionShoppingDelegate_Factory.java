/*
 * Dagger factory for PromotionShoppingDelegate. It holds providers for PromotionDataStorage and
 * PromotionApi, and get() reads both and hands them through newInstance to the constructor.
 */
package de.ralmetra.app.android.business.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.web.promotion.api.PromotionApi;
import javax.inject.Provider;

/**
 * The Singleton scope recorded here is applied by the component; the factory itself builds a new
 * delegate on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionShoppingDelegate_Factory implements Factory<PromotionShoppingDelegate> {
  private final Provider<PromotionDataStorage> dataStorageProvider;

  private final Provider<PromotionApi> promotionApiProvider;

  public PromotionShoppingDelegate_Factory(Provider<PromotionDataStorage> dataStorageProvider, Provider<PromotionApi> promotionApiProvider) {
    this.dataStorageProvider = dataStorageProvider;
    this.promotionApiProvider = promotionApiProvider;
  }

  @Override
  public PromotionShoppingDelegate get() {
    // The data storage comes first and the API second, as the constructor expects. The storage
    // binding is unscoped (see PromotionDataStorage_Factory), so each delegate built here may get
    // its own storage object.
    return newInstance(dataStorageProvider.get(), promotionApiProvider.get());
  }

  public static PromotionShoppingDelegate_Factory create(Provider<PromotionDataStorage> dataStorageProvider, Provider<PromotionApi> promotionApiProvider) {
    return new PromotionShoppingDelegate_Factory(dataStorageProvider, promotionApiProvider);
  }

  public static PromotionShoppingDelegate newInstance(PromotionDataStorage dataStorage, PromotionApi promotionApi) {
    return new PromotionShoppingDelegate(dataStorage, promotionApi);
  }
}
