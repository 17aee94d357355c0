/*
 * Assembles a GetStockInStore from a World, a PromotionApi, a StockInStoreFactory and a
 * CoroutineDispatcher. Each get() call draws all four from their providers and builds a new object
 * through newInstance(), which can also be called directly when the parts are already at hand. The
 * argument order here puts World first, unlike GetPriceInfo and GetStockOnlineInfo, which take
 * their API before World.
 */
package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.web.promotion.api.PromotionApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
public final class GetStockInStore_Factory implements Factory<GetStockInStore> {
  private final Provider<World> worldProvider;

  private final Provider<PromotionApi> promotionApiProvider;

  private final Provider<StockInStoreFactory> stockInStoreFactoryProvider;

  /**
   * This should be the IoDispatcher-qualified dispatcher from the class metadata. Nothing here
   * checks that, because all dispatchers share one type.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetStockInStore_Factory(Provider<World> worldProvider, Provider<PromotionApi> promotionApiProvider, Provider<StockInStoreFactory> stockInStoreFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.worldProvider = worldProvider;
    this.promotionApiProvider = promotionApiProvider;
    this.stockInStoreFactoryProvider = stockInStoreFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetStockInStore get() {
    // Arguments are evaluated left to right, so worldProvider is asked first. A failure in any
    // provider stops the build before the constructor runs.
    return newInstance(worldProvider.get(), promotionApiProvider.get(), stockInStoreFactoryProvider.get(), dispatcherProvider.get());
  }

  public static GetStockInStore_Factory create(Provider<World> worldProvider, Provider<PromotionApi> promotionApiProvider, Provider<StockInStoreFactory> stockInStoreFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetStockInStore_Factory(worldProvider, promotionApiProvider, stockInStoreFactoryProvider, dispatcherProvider);
  }

  public static GetStockInStore newInstance(World world, PromotionApi promotionApi, StockInStoreFactory stockInStoreFactory, CoroutineDispatcher dispatcher) {
    return new GetStockInStore(world, promotionApi, stockInStoreFactory, dispatcher);
  }
}
