/*
 * Wires a SearchForProducts from twelve dependencies: three search APIs, a maintenance check, a
 * coupon matcher, three result or product factories, a dispatcher, a family-and-friends repository
 * and two objects from the tracking package. get() calls the stored providers one after another,
 * left to right. The results go by position into newInstance(), which passes them unchanged to the
 * SearchForProducts constructor. Nothing is cached, so each get() builds a complete new object. It
 * also requests fresh IsShoppingMaintenanceActive and GetMatchingCoupons objects whenever their
 * providers are unscoped factories like the ones in this document.
 */
package de.ralmetra.app.android.domain.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.search.ProductSearchResultFactory;
import de.ralmetra.app.android.business.search.ProductSearchResultV2Factory;
import de.ralmetra.app.android.domain.product.GetMatchingCoupons;
import de.ralmetra.app.android.domain.shared.IsShoppingMaintenanceActive;
import de.ralmetra.app.business.factory.ProductFactory;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.app.web.SearchByUrlApi;
import de.ralmetra.app.web.search.SearchApi;
import de.ralmetra.app.web.searchv2.SearchV2Api;
import de.ralmetra.tracking.bloomreach.Bloomreach;
import de.ralmetra.tracking.retailmedia.RetailMedia;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
public final class SearchForProducts_Factory implements Factory<SearchForProducts> {
  /**
   * All three search clients are injected together, so every SearchForProducts receives each of
   * them whichever ones it calls.
   */
  private final Provider<SearchApi> searchApiProvider;

  private final Provider<SearchV2Api> searchV2ApiProvider;

  private final Provider<SearchByUrlApi> searchByUrlApiProvider;

  /**
   * IsShoppingMaintenanceActive_Factory builds its object from an RsmFamilyAndFriendsRepository,
   * the same type injected directly through familyAndFriendsRepositoryProvider. A
   * SearchForProducts can therefore reach that repository both directly and through this check.
   * Whether both paths give one shared repository depends on the providers passed in.
   */
  private final Provider<IsShoppingMaintenanceActive> isShoppingMaintenanceActiveProvider;

  /**
   * GetMatchingCoupons_Factory takes its own IoDispatcher provider. Resolving this provider can
   * therefore involve a second dispatcher lookup besides dispatcherProvider.
   */
  private final Provider<GetMatchingCoupons> getMatchingCouponsProvider;

  private final Provider<ProductSearchResultFactory> productSearchResultFactoryProvider;

  private final Provider<ProductSearchResultV2Factory> productSearchResultV2FactoryProvider;

  private final Provider<ProductFactory> productFactoryProvider;

  /**
   * This is the IoDispatcher binding named in the class metadata. It is the only dispatcher
   * parameter here, so there is none of the ordering risk seen in SearchForCoupons_Factory.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  private final Provider<Bloomreach> bloomreachProvider;

  private final Provider<RetailMedia> retailMediaProvider;

  public SearchForProducts_Factory(Provider<SearchApi> searchApiProvider, Provider<SearchV2Api> searchV2ApiProvider, Provider<SearchByUrlApi> searchByUrlApiProvider, Provider<IsShoppingMaintenanceActive> isShoppingMaintenanceActiveProvider, Provider<GetMatchingCoupons> getMatchingCouponsProvider, Provider<ProductSearchResultFactory> productSearchResultFactoryProvider, Provider<ProductSearchResultV2Factory> productSearchResultV2FactoryProvider, Provider<ProductFactory> productFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<Bloomreach> bloomreachProvider, Provider<RetailMedia> retailMediaProvider) {
    this.searchApiProvider = searchApiProvider;
    this.searchV2ApiProvider = searchV2ApiProvider;
    this.searchByUrlApiProvider = searchByUrlApiProvider;
    this.isShoppingMaintenanceActiveProvider = isShoppingMaintenanceActiveProvider;
    this.getMatchingCouponsProvider = getMatchingCouponsProvider;
    this.productSearchResultFactoryProvider = productSearchResultFactoryProvider;
    this.productSearchResultV2FactoryProvider = productSearchResultV2FactoryProvider;
    this.productFactoryProvider = productFactoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
    this.bloomreachProvider = bloomreachProvider;
    this.retailMediaProvider = retailMediaProvider;
  }

  @Override
  public SearchForProducts get() {
    // Twelve provider calls run in argument order before the constructor. If any one throws, the
    // providers after it are never called and no SearchForProducts is created.
    return newInstance(searchApiProvider.get(), searchV2ApiProvider.get(), searchByUrlApiProvider.get(), isShoppingMaintenanceActiveProvider.get(), getMatchingCouponsProvider.get(), productSearchResultFactoryProvider.get(), productSearchResultV2FactoryProvider.get(), productFactoryProvider.get(), dispatcherProvider.get(), familyAndFriendsRepositoryProvider.get(), bloomreachProvider.get(), retailMediaProvider.get());
  }

  public static SearchForProducts_Factory create(Provider<SearchApi> searchApiProvider, Provider<SearchV2Api> searchV2ApiProvider, Provider<SearchByUrlApi> searchByUrlApiProvider, Provider<IsShoppingMaintenanceActive> isShoppingMaintenanceActiveProvider, Provider<GetMatchingCoupons> getMatchingCouponsProvider, Provider<ProductSearchResultFactory> productSearchResultFactoryProvider, Provider<ProductSearchResultV2Factory> productSearchResultV2FactoryProvider, Provider<ProductFactory> productFactoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<Bloomreach> bloomreachProvider, Provider<RetailMedia> retailMediaProvider) {
    return new SearchForProducts_Factory(searchApiProvider, searchV2ApiProvider, searchByUrlApiProvider, isShoppingMaintenanceActiveProvider, getMatchingCouponsProvider, productSearchResultFactoryProvider, productSearchResultV2FactoryProvider, productFactoryProvider, dispatcherProvider, familyAndFriendsRepositoryProvider, bloomreachProvider, retailMediaProvider);
  }

  /**
   * Every parameter has a distinct type, so a reordering that breaks the mapping to the
   * constructor is caught at compile time. This differs from the two same-typed dispatchers in
   * SearchForCoupons_Factory.
   */
  public static SearchForProducts newInstance(SearchApi searchApi, SearchV2Api searchV2Api, SearchByUrlApi searchByUrlApi, IsShoppingMaintenanceActive isShoppingMaintenanceActive, GetMatchingCoupons getMatchingCoupons, ProductSearchResultFactory productSearchResultFactory, ProductSearchResultV2Factory productSearchResultV2Factory, ProductFactory productFactory, CoroutineDispatcher dispatcher, RsmFamilyAndFriendsRepository familyAndFriendsRepository, Bloomreach bloomreach, RetailMedia retailMedia) {
    return new SearchForProducts(searchApi, searchV2Api, searchByUrlApi, isShoppingMaintenanceActive, getMatchingCoupons, productSearchResultFactory, productSearchResultV2Factory, productFactory, dispatcher, familyAndFriendsRepository, bloomreach, retailMedia);
  }
}
