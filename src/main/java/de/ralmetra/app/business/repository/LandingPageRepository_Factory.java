/*
 * Dagger factory that builds LandingPageRepository from a CMSApi, a CouponRepository and a
 * SearchForProducts. It takes dagger.internal.Provider instead of javax.inject.Provider, so the
 * component must pass Dagger's own provider type, and its constructor is private, leaving create
 * as the only way to obtain a factory.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.search.SearchForProducts;
import de.ralmetra.app.web.landingpage.api.CMSApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LandingPageRepository_Factory implements Factory<LandingPageRepository> {
  private final Provider<CMSApi> cmsApiProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<SearchForProducts> searchForProductsProvider;

  // Private: outside code reaches this only through create, which forwards the three providers
  // unchanged.
  private LandingPageRepository_Factory(Provider<CMSApi> cmsApiProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<SearchForProducts> searchForProductsProvider) {
    this.cmsApiProvider = cmsApiProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.searchForProductsProvider = searchForProductsProvider;
  }

  @Override
  public LandingPageRepository get() {
    // Resolves the API, then the coupon repository, then search, and builds a new repository per
    // call; keeping one is up to the component under the Singleton scope.
    return newInstance(cmsApiProvider.get(), couponRepositoryProvider.get(), searchForProductsProvider.get());
  }

  public static LandingPageRepository_Factory create(Provider<CMSApi> cmsApiProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<SearchForProducts> searchForProductsProvider) {
    return new LandingPageRepository_Factory(cmsApiProvider, couponRepositoryProvider, searchForProductsProvider);
  }

  public static LandingPageRepository newInstance(CMSApi cmsApi, CouponRepository couponRepository,
      SearchForProducts searchForProducts) {
    return new LandingPageRepository(cmsApi, couponRepository, searchForProducts);
  }
}
