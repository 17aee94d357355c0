/*
 * Dagger factory for GetPromotionCatalog, which is built from a GetCatalogs value. get() asks the
 * stored provider for a GetCatalogs on each call and wraps it in a new GetPromotionCatalog.
 */
package de.ralmetra.app.android.domain.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPromotionCatalog_Factory implements Factory<GetPromotionCatalog> {
  private final Provider<GetCatalogs> catalogsProvider;

  public GetPromotionCatalog_Factory(Provider<GetCatalogs> catalogsProvider) {
    this.catalogsProvider = catalogsProvider;
  }

  @Override
  public GetPromotionCatalog get() {
    return newInstance(catalogsProvider.get());
  }

  public static GetPromotionCatalog_Factory create(Provider<GetCatalogs> catalogsProvider) {
    return new GetPromotionCatalog_Factory(catalogsProvider);
  }

  /**
   * Builds from an existing GetCatalogs without touching any provider.
   */
  public static GetPromotionCatalog newInstance(GetCatalogs catalogs) {
    return new GetPromotionCatalog(catalogs);
  }
}
