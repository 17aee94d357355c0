/*
 * Dagger factory for PromotionManager. It stores providers for the data storage, the promotion web
 * API and World, and each get() reads all three and passes them through newInstance to the
 * PromotionManager constructor.
 */
package de.ralmetra.app.android.business.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.web.promotion.api.PromotionApi;
import javax.inject.Provider;

/**
 * There is no scope value, so the binding is unscoped and every get() builds a new
 * PromotionManager from fresh reads of the three providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionManager_Factory implements Factory<PromotionManager> {
  private final Provider<PromotionDataStorage> dataStorageProvider;

  private final Provider<PromotionApi> apiProvider;

  private final Provider<World> worldProvider;

  public PromotionManager_Factory(Provider<PromotionDataStorage> dataStorageProvider, Provider<PromotionApi> apiProvider, Provider<World> worldProvider) {
    this.dataStorageProvider = dataStorageProvider;
    this.apiProvider = apiProvider;
    this.worldProvider = worldProvider;
  }

  @Override
  public PromotionManager get() {
    // The argument order must match the constructor: data storage, API, then World.
    return newInstance(dataStorageProvider.get(), apiProvider.get(), worldProvider.get());
  }

  public static PromotionManager_Factory create(Provider<PromotionDataStorage> dataStorageProvider, Provider<PromotionApi> apiProvider, Provider<World> worldProvider) {
    return new PromotionManager_Factory(dataStorageProvider, apiProvider, worldProvider);
  }

  public static PromotionManager newInstance(PromotionDataStorage dataStorage, PromotionApi api, World world) {
    return new PromotionManager(dataStorage, api, world);
  }
}
