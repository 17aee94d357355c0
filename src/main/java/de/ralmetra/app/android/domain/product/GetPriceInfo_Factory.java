/*
 * Wires a GetPriceInfo from four parts: a ProductApi, a World, a PriceInfoFactory and a
 * CoroutineDispatcher. get() pulls each part from its provider and passes them to newInstance(),
 * which forwards them in the same order to the GetPriceInfo constructor. The factory holds only
 * providers, so no result is reused between calls.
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
public final class GetPriceInfo_Factory implements Factory<GetPriceInfo> {
  private final Provider<ProductApi> productApiProvider;

  private final Provider<World> worldProvider;

  private final Provider<PriceInfoFactory> priceInfoFactoryProvider;

  /**
   * This should be the IoDispatcher-qualified dispatcher named in the class metadata. Nothing here
   * checks that.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetPriceInfo_Factory(Provider<ProductApi> productApiProvider, Provider<World> worldProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.productApiProvider = productApiProvider;
    this.worldProvider = worldProvider;
    this.priceInfoFactoryProvider = priceInfoFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPriceInfo get() {
    // Java evaluates the arguments left to right, so productApiProvider is called first and
    // dispatcherProvider last. If one of them throws, the later ones are not called and no
    // GetPriceInfo is built.
    return newInstance(productApiProvider.get(), worldProvider.get(), priceInfoFactoryProvider.get(), dispatcherProvider.get());
  }

  public static GetPriceInfo_Factory create(Provider<ProductApi> productApiProvider, Provider<World> worldProvider, Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetPriceInfo_Factory(productApiProvider, worldProvider, priceInfoFactoryProvider, dispatcherProvider);
  }

  public static GetPriceInfo newInstance(ProductApi productApi, World world, PriceInfoFactory priceInfoFactory, CoroutineDispatcher dispatcher) {
    return new GetPriceInfo(productApi, world, priceInfoFactory, dispatcher);
  }
}
