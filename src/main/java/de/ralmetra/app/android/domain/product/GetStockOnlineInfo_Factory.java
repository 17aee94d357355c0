/*
 * Creates GetStockOnlineInfo objects from a ProductApi, a World, a StockOnlineInfoFactory and a
 * CoroutineDispatcher. It has the same shape as GetPriceInfo_Factory and differs only in the third
 * dependency. get() resolves the four providers in order and hands them to newInstance(). No
 * instance is kept, so every get() gives a separate object.
 */
package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.web.product.api.ProductApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
public final class GetStockOnlineInfo_Factory implements Factory<GetStockOnlineInfo> {
  private final Provider<ProductApi> productApiProvider;

  private final Provider<World> worldProvider;

  private final Provider<StockOnlineInfoFactory> stockOnlineInfoFactoryProvider;

  /**
   * The class metadata tags this as the IoDispatcher binding. Any CoroutineDispatcher provider
   * would type-check here, so only the qualifier used in the wiring picks the right one.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetStockOnlineInfo_Factory(Provider<ProductApi> productApiProvider, Provider<World> worldProvider, Provider<StockOnlineInfoFactory> stockOnlineInfoFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.productApiProvider = productApiProvider;
    this.worldProvider = worldProvider;
    this.stockOnlineInfoFactoryProvider = stockOnlineInfoFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetStockOnlineInfo get() {
    return newInstance(productApiProvider.get(), worldProvider.get(), stockOnlineInfoFactoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * create() only stores the four providers. None of them is called until get(), so creating the
   * factory resolves no dependency.
   */
  public static GetStockOnlineInfo_Factory create(Provider<ProductApi> productApiProvider, Provider<World> worldProvider, Provider<StockOnlineInfoFactory> stockOnlineInfoFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetStockOnlineInfo_Factory(productApiProvider, worldProvider, stockOnlineInfoFactoryProvider, dispatcherProvider);
  }

  public static GetStockOnlineInfo newInstance(ProductApi productApi, World world, StockOnlineInfoFactory stockOnlineInfoFactory, CoroutineDispatcher dispatcher) {
    return new GetStockOnlineInfo(productApi, world, stockOnlineInfoFactory, dispatcher);
  }
}
