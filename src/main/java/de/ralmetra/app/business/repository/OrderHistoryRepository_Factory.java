/*
 * Dagger factory that builds OrderHistoryRepository from an OrderHistoryApiApi and an
 * OrderHistoryFactory. Both providers are held unresolved until get, which reads them and calls
 * newInstance. No scope is recorded, so every get builds a separate repository, while the
 * dependencies themselves may be shared if their own bindings are scoped.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.factory.OrderHistoryFactory;
import de.ralmetra.app.web.orderhistoryapi.OrderHistoryApiApi;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class OrderHistoryRepository_Factory implements Factory<OrderHistoryRepository> {
  private final Provider<OrderHistoryApiApi> orderHistoryApiProvider;

  private final Provider<OrderHistoryFactory> orderHistoryFactoryProvider;

  public OrderHistoryRepository_Factory(Provider<OrderHistoryApiApi> orderHistoryApiProvider, Provider<OrderHistoryFactory> orderHistoryFactoryProvider) {
    this.orderHistoryApiProvider = orderHistoryApiProvider;
    this.orderHistoryFactoryProvider = orderHistoryFactoryProvider;
  }

  @Override
  public OrderHistoryRepository get() {
    // Resolves the API before the factory; a throwing provider prevents the repository from being
    // built.
    return newInstance(orderHistoryApiProvider.get(), orderHistoryFactoryProvider.get());
  }

  public static OrderHistoryRepository_Factory create(Provider<OrderHistoryApiApi> orderHistoryApiProvider, Provider<OrderHistoryFactory> orderHistoryFactoryProvider) {
    return new OrderHistoryRepository_Factory(orderHistoryApiProvider, orderHistoryFactoryProvider);
  }

  /**
   * Direct path when both dependencies are already resolved.
   */
  public static OrderHistoryRepository newInstance(OrderHistoryApiApi orderHistoryApi, OrderHistoryFactory orderHistoryFactory) {
    return new OrderHistoryRepository(orderHistoryApi, orderHistoryFactory);
  }
}
