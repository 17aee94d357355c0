/*
 * Creates GetStoresByLatLng instances from three providers: the store API, a StockInStoreFactory
 * and a coroutine dispatcher. The providers are stored unresolved at construction and read only
 * when get runs. get reads them in constructor-argument order and then passes the three values to
 * newInstance, which calls the GetStoresByLatLng constructor. create and the public constructor
 * build the same factory.
 */
package de.ralmetra.app.android.domain.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.product.StockInStoreFactory;
import de.ralmetra.app.web.store.api.StoreApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The listed qualifier is the one Dagger matches when filling dispatcherProvider, so changing or
 * removing it changes which CoroutineDispatcher binding the use case receives.
 */
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
public final class GetStoresByLatLng_Factory implements Factory<GetStoresByLatLng> {
  private final Provider<StoreApi> storeApiProvider;

  private final Provider<StockInStoreFactory> stockInStoreFactoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetStoresByLatLng_Factory(Provider<StoreApi> storeApiProvider, Provider<StockInStoreFactory> stockInStoreFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storeApiProvider = storeApiProvider;
    this.stockInStoreFactoryProvider = stockInStoreFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetStoresByLatLng get() {
    return newInstance(storeApiProvider.get(), stockInStoreFactoryProvider.get(), dispatcherProvider.get());
  }

  public static GetStoresByLatLng_Factory create(Provider<StoreApi> storeApiProvider, Provider<StockInStoreFactory> stockInStoreFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetStoresByLatLng_Factory(storeApiProvider, stockInStoreFactoryProvider, dispatcherProvider);
  }

  public static GetStoresByLatLng newInstance(StoreApi storeApi, StockInStoreFactory stockInStoreFactory, CoroutineDispatcher dispatcher) {
    return new GetStoresByLatLng(storeApi, stockInStoreFactory, dispatcher);
  }
}
