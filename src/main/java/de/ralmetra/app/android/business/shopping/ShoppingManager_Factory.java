/*
 * Dagger factory for ShoppingManager, built from ten providers: shopping data storage, account
 * info, SharedPreferences, the shopping list web API, World, the search data repository, the
 * promotion API, ShoppingManagerCompat, a shopping list factory and tracking. The constructor only
 * keeps the providers. Each get() reads all ten, in constructor order, and hands them to
 * newInstance, which calls the ShoppingManager constructor. The static create builds a factory
 * from providers, and newInstance builds a manager from ready values.
 */
package de.ralmetra.app.android.business.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.SharedPreferences;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.app.business.factory.ShoppingListFactory;
import de.ralmetra.app.business.repository.SearchDataRepository;
import de.ralmetra.app.web.promotion.api.PromotionApi;
import de.ralmetra.app.web.shoppinglist.api.ShoppingListWebApi;
import de.ralmetra.tracking.Tracking;
import javax.inject.Provider;

/**
 * The Singleton scope is applied by the component that wraps this factory; the factory alone
 * returns a new ShoppingManager on every get(). No dependency here needs a qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingManager_Factory implements Factory<ShoppingManager> {
  // ShoppingDataStorage is unscoped, so the manager's storage and the one inside its compat
  // dependency may be different objects.
  private final Provider<ShoppingDataStorage> shoppingDataStorageProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  // This is plain SharedPreferences without a qualifier, the same unqualified binding that
  // AppRatingController_Factory asks for.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ShoppingListWebApi> shoppingListWebApiProvider;

  private final Provider<World> worldProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  private final Provider<PromotionApi> promotionApiProvider;

  // ShoppingManagerCompat is unscoped, so each get() here may receive a new compat object with its
  // own storage.
  private final Provider<ShoppingManagerCompat> compatProvider;

  private final Provider<ShoppingListFactory> shoppingListFactoryProvider;

  private final Provider<Tracking> trackingProvider;

  public ShoppingManager_Factory(Provider<ShoppingDataStorage> shoppingDataStorageProvider, Provider<AccountInfo> accountInfoProvider, Provider<SharedPreferences> preferencesProvider, Provider<ShoppingListWebApi> shoppingListWebApiProvider, Provider<World> worldProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<PromotionApi> promotionApiProvider, Provider<ShoppingManagerCompat> compatProvider, Provider<ShoppingListFactory> shoppingListFactoryProvider, Provider<Tracking> trackingProvider) {
    this.shoppingDataStorageProvider = shoppingDataStorageProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.shoppingListWebApiProvider = shoppingListWebApiProvider;
    this.worldProvider = worldProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.promotionApiProvider = promotionApiProvider;
    this.compatProvider = compatProvider;
    this.shoppingListFactoryProvider = shoppingListFactoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ShoppingManager get() {
    // All ten providers are read anew on each call. If any of them throws, no manager is built and
    // the exception reaches the caller.
    return newInstance(shoppingDataStorageProvider.get(), accountInfoProvider.get(), preferencesProvider.get(), shoppingListWebApiProvider.get(), worldProvider.get(), searchDataRepositoryProvider.get(), promotionApiProvider.get(), compatProvider.get(), shoppingListFactoryProvider.get(), trackingProvider.get());
  }

  public static ShoppingManager_Factory create(Provider<ShoppingDataStorage> shoppingDataStorageProvider, Provider<AccountInfo> accountInfoProvider, Provider<SharedPreferences> preferencesProvider, Provider<ShoppingListWebApi> shoppingListWebApiProvider, Provider<World> worldProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<PromotionApi> promotionApiProvider, Provider<ShoppingManagerCompat> compatProvider, Provider<ShoppingListFactory> shoppingListFactoryProvider, Provider<Tracking> trackingProvider) {
    return new ShoppingManager_Factory(shoppingDataStorageProvider, accountInfoProvider, preferencesProvider, shoppingListWebApiProvider, worldProvider, searchDataRepositoryProvider, promotionApiProvider, compatProvider, shoppingListFactoryProvider, trackingProvider);
  }

  // Keep the parameter order in step with get() and the ShoppingManager constructor when adding or
  // removing a dependency.
  public static ShoppingManager newInstance(ShoppingDataStorage shoppingDataStorage, AccountInfo accountInfo, SharedPreferences preferences, ShoppingListWebApi shoppingListWebApi, World world, SearchDataRepository searchDataRepository, PromotionApi promotionApi, ShoppingManagerCompat compat, ShoppingListFactory shoppingListFactory, Tracking tracking) {
    return new ShoppingManager(shoppingDataStorage, accountInfo, preferences, shoppingListWebApi, world, searchDataRepository, promotionApi, compat, shoppingListFactory, tracking);
  }
}
