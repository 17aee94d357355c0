/*
 * Builds a ShoppingManager from seven dependencies: the shopping data storage, account info,
 * SharedPreferences, the shopping-list and promotion web services, a World and the search data
 * repository. Each is held as a provider and resolved only inside get(), in constructor order. The
 * module is stored but only null-checked, so building the manager does not depend on module state.
 */
package de.ralmetra.app.android.ui.shopping;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.SearchDataRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.shopping.ShoppingDataStorage;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.android.web.promotion.PromotionWebService;
import de.ralmetra.app.android.web.shoppinglist.ShoppingListWebService;

import java.util.Objects;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ShoppingModule_ProvideShoppingListManagerFactory implements Factory<ShoppingManager> {
  private final ShoppingModule module;

  /**
   * The storage arrives through a provider; how often a new instance is made depends on that
   * provider, not on this class.
   */
  private final Provider<ShoppingDataStorage> shoppingDataStorageProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ShoppingListWebService> shoppingListWebServiceProvider;

  private final Provider<World> worldProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<PromotionWebService> promotionWebServiceProvider;

  public ShoppingModule_ProvideShoppingListManagerFactory(ShoppingModule module,
      Provider<ShoppingDataStorage> shoppingDataStorageProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ShoppingListWebService> shoppingListWebServiceProvider,
      Provider<World> worldProvider, Provider<SearchDataRepository> searchDataRepositoryProvider,
      Provider<PromotionWebService> promotionWebServiceProvider) {
    this.module = module;
    this.shoppingDataStorageProvider = shoppingDataStorageProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.shoppingListWebServiceProvider = shoppingListWebServiceProvider;
    this.worldProvider = worldProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.promotionWebServiceProvider = promotionWebServiceProvider;
  }

  @Override
  public ShoppingManager get() {
    // Values are fetched in the order the ShoppingManager constructor takes them; if any provider
    // throws, get() fails before the manager is built.
    ShoppingDataStorage shoppingDataStorage = shoppingDataStorageProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    ShoppingListWebService shoppingListWebService = shoppingListWebServiceProvider.get();
    World world = worldProvider.get();
    SearchDataRepository searchDataRepository = searchDataRepositoryProvider.get();
    PromotionWebService promotionWebService = promotionWebServiceProvider.get();
    // The null check runs after all seven providers, so their side effects have already happened
    // when a null module is found.
    Objects.requireNonNull(module);
    // Passes the seven resolved values positionally to the ShoppingManager constructor.
    return new ShoppingManager(shoppingDataStorage, accountInfo, sharedPreferences,
        shoppingListWebService, world, searchDataRepository, promotionWebService);
  }
}
