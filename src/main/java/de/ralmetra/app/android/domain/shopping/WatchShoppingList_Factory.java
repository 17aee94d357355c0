/*
 * Builds WatchShoppingList objects from a ShoppingListRepository supplied by the provider when
 * get() runs. The binding has no scope, so every get() returns a fresh object. It shares a
 * repository with ModifyShoppingListPosition only when both factories' providers return the same
 * instance.
 */
package de.ralmetra.app.android.domain.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.shopping.ShoppingListRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchShoppingList_Factory implements Factory<WatchShoppingList> {
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  public WatchShoppingList_Factory(Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
  }

  @Override
  public WatchShoppingList get() {
    return newInstance(shoppingListRepositoryProvider.get());
  }

  public static WatchShoppingList_Factory create(Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    return new WatchShoppingList_Factory(shoppingListRepositoryProvider);
  }

  /**
   * This is the direct construction path for a repository that is already resolved. get()
   * delegates here, which keeps one place where the constructor is called.
   */
  public static WatchShoppingList newInstance(ShoppingListRepository shoppingListRepository) {
    return new WatchShoppingList(shoppingListRepository);
  }
}
