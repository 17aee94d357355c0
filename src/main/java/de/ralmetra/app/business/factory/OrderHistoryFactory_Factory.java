/*
 * Dagger factory for OrderHistoryFactory with no dependencies. Here create builds a new factory on
 * each call rather than sharing one, and get delegates to newInstance, producing a fresh
 * OrderHistoryFactory each time.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class OrderHistoryFactory_Factory implements Factory<OrderHistoryFactory> {
  public OrderHistoryFactory_Factory() {
  }

  @Override
  public OrderHistoryFactory get() {
    return newInstance();
  }

  public static OrderHistoryFactory_Factory create() {
    return new OrderHistoryFactory_Factory();
  }

  public static OrderHistoryFactory newInstance() {
    return new OrderHistoryFactory();
  }
}
