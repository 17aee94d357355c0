/*
 * Supplies StockInfoRepository instances to Dagger from one web service provider. get() resolves
 * the provider and constructs a new repository on every call, and create() only wraps the
 * provider.
 */
package de.ralmetra.app.android.business.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.web.product.StockInfoWebService;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StockInfoRepository_Factory implements Factory<StockInfoRepository> {
  private final Provider<StockInfoWebService> webServiceProvider;

  public StockInfoRepository_Factory(Provider<StockInfoWebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public StockInfoRepository get() {
    // The provider is asked again on each call, so each repository gets whatever web service the
    // provider returns at that moment.
    return newInstance(webServiceProvider.get());
  }

  public static StockInfoRepository_Factory create(Provider<StockInfoWebService> webServiceProvider) {
    return new StockInfoRepository_Factory(webServiceProvider);
  }

  public static StockInfoRepository newInstance(StockInfoWebService webService) {
    return new StockInfoRepository(webService);
  }
}
