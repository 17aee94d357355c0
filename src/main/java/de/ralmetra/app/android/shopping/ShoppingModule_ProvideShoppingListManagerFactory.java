/*
 * Dagger factory that builds a ShoppingManager from seven dependencies: data storage, account
 * info, shared preferences, the list and promotion web services, a network monitor and a search
 * repository. Each get call reads every provider once, null-checks the module, and constructs a
 * new manager with the values in constructor order. The module is held only for that check.
 */
package de.ralmetra.app.android.shopping;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.webservices.PromotionWebService;
import de.ralmetra.app.android.webservices.ShoppingListWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ShoppingModule_ProvideShoppingListManagerFactory implements Factory<ShoppingManager> {
  private final ShoppingModule module;

  private final Provider<ShoppingDataStorage> dataStorageProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ShoppingListWebService> listWebServiceProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<SearchDataRepository> searchRepositoryProvider;

  private final Provider<PromotionWebService> promotionWebServiceProvider;

  /**
   * Stores the module and providers without calling them; no dependency is resolved until get
   * runs.
   */
  public ShoppingModule_ProvideShoppingListManagerFactory(ShoppingModule module,
      Provider<ShoppingDataStorage> dataStorageProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<ShoppingListWebService> listWebServiceProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SearchDataRepository> searchRepositoryProvider,
      Provider<PromotionWebService> promotionWebServiceProvider) {
    this.module = module;
    this.dataStorageProvider = dataStorageProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.listWebServiceProvider = listWebServiceProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.promotionWebServiceProvider = promotionWebServiceProvider;
  }

  @Override
  public ShoppingManager get() {
    ShoppingModule module = this.module;
    // Providers are queried in constructor-parameter order, so if one of them throws, the later
    // ones are never asked and no manager is built.
    ShoppingDataStorage dataStorage = dataStorageProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    ShoppingListWebService listWebService = listWebServiceProvider.get();
    NetworkMonitor networkMonitor = networkMonitorProvider.get();
    SearchDataRepository searchRepository = searchRepositoryProvider.get();
    PromotionWebService promotionWebService = promotionWebServiceProvider.get();
    // A null module causes a NullPointerException only after all seven providers have been read.
    Objects.requireNonNull(module);
    return new ShoppingManager(dataStorage, accountInfo, preferences, listWebService, networkMonitor, searchRepository, promotionWebService);
  }
}
