/*
 * Produces ModifyShoppingListPosition objects bound to a ShoppingListRepository read from the
 * provider on each get(). It takes the same single repository dependency as
 * WatchShoppingList_Factory. The two objects share a repository only if both providers return the
 * same instance.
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
public final class ModifyShoppingListPosition_Factory implements Factory<ModifyShoppingListPosition> {
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  public ModifyShoppingListPosition_Factory(Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
  }

  @Override
  public ModifyShoppingListPosition get() {
    return newInstance(shoppingListRepositoryProvider.get());
  }

  /**
   * create() only stores the provider, and nothing is resolved until get() runs.
   */
  public static ModifyShoppingListPosition_Factory create(Provider<ShoppingListRepository> shoppingListRepositoryProvider) {
    return new ModifyShoppingListPosition_Factory(shoppingListRepositoryProvider);
  }

  public static ModifyShoppingListPosition newInstance(ShoppingListRepository shoppingListRepository) {
    return new ModifyShoppingListPosition(shoppingListRepository);
  }
}
