/*
 * Dagger factory that builds ProductOverviewFactoryImpl from a PriceInfoFactory and a Context. The
 * qualifier metadata records that the Context parameter is qualified as the application context,
 * so the component injects the context bound under that qualifier.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import de.ralmetra.app.android.domain.product.PriceInfoFactory;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ProductOverviewFactoryImpl_Factory implements Factory<ProductOverviewFactoryImpl> {
  private final Provider<PriceInfoFactory> priceInfoFactoryProvider;

  /**
   * Yields the Context bound under the ApplicationContext qualifier, as recorded in the class
   * metadata.
   */
  private final Provider<Context> contextProvider;

  public ProductOverviewFactoryImpl_Factory(Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<Context> contextProvider) {
    this.priceInfoFactoryProvider = priceInfoFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductOverviewFactoryImpl get() {
    // Reads both providers on every call, so each ProductOverviewFactoryImpl is newly built with
    // whatever the bindings return at that moment.
    return newInstance(priceInfoFactoryProvider.get(), contextProvider.get());
  }

  public static ProductOverviewFactoryImpl_Factory create(Provider<PriceInfoFactory> priceInfoFactoryProvider, Provider<Context> contextProvider) {
    return new ProductOverviewFactoryImpl_Factory(priceInfoFactoryProvider, contextProvider);
  }

  public static ProductOverviewFactoryImpl newInstance(PriceInfoFactory priceInfoFactory, Context context) {
    return new ProductOverviewFactoryImpl(priceInfoFactory, context);
  }
}
