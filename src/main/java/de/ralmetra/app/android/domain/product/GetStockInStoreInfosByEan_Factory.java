/*
 * Dagger factory for GetStockInStoreInfosByEan that keeps Providers for ProfileManager,
 * StockInfoRepository and World. It does not resolve them until get is called. get then resolves
 * the three and passes them to newInstance, which is the only call to the
 * GetStockInStoreInfosByEan constructor.
 */
package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.product.StockInfoRepository;
import de.ralmetra.app.android.ui.system.World;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetStockInStoreInfosByEan_Factory implements Factory<GetStockInStoreInfosByEan> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<StockInfoRepository> stockInfoRepositoryProvider;

  private final Provider<World> worldProvider;

  public GetStockInStoreInfosByEan_Factory(Provider<ProfileManager> profileManagerProvider, Provider<StockInfoRepository> stockInfoRepositoryProvider, Provider<World> worldProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.stockInfoRepositoryProvider = stockInfoRepositoryProvider;
    this.worldProvider = worldProvider;
  }

  // A fresh GetStockInStoreInfosByEan is built on every get call, and all three Providers are
  // asked again each time; whether the same dependencies come back is up to their bindings.
  @Override
  public GetStockInStoreInfosByEan get() {
    return newInstance(profileManagerProvider.get(), stockInfoRepositoryProvider.get(), worldProvider.get());
  }

  // Only wraps the Providers in a new factory; no dependency is created at this point.
  public static GetStockInStoreInfosByEan_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<StockInfoRepository> stockInfoRepositoryProvider, Provider<World> worldProvider) {
    return new GetStockInStoreInfosByEan_Factory(profileManagerProvider, stockInfoRepositoryProvider, worldProvider);
  }

  // Creates the use case from instances the caller already holds, without going through any
  // Provider; the arguments stay in constructor order.
  public static GetStockInStoreInfosByEan newInstance(ProfileManager profileManager, StockInfoRepository stockInfoRepository, World world) {
    return new GetStockInStoreInfosByEan(profileManager, stockInfoRepository, world);
  }
}
