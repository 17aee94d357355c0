/*
 * Builds GetShoppingCategories from a ShoppingCategoryTreeRepository drawn from the provider. The
 * provider is stored at construction and called only in get(), once per call. Each result is
 * therefore a new object, and the repository is looked up again every time.
 */
package de.ralmetra.app.android.domain.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.shopping.ShoppingCategoryTreeRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetShoppingCategories_Factory implements Factory<GetShoppingCategories> {
  private final Provider<ShoppingCategoryTreeRepository> shoppingCategoryTreeRepositoryProvider;

  public GetShoppingCategories_Factory(Provider<ShoppingCategoryTreeRepository> shoppingCategoryTreeRepositoryProvider) {
    this.shoppingCategoryTreeRepositoryProvider = shoppingCategoryTreeRepositoryProvider;
  }

  @Override
  public GetShoppingCategories get() {
    return newInstance(shoppingCategoryTreeRepositoryProvider.get());
  }

  public static GetShoppingCategories_Factory create(Provider<ShoppingCategoryTreeRepository> shoppingCategoryTreeRepositoryProvider) {
    return new GetShoppingCategories_Factory(shoppingCategoryTreeRepositoryProvider);
  }

  /**
   * Lets callers skip the provider when they already hold a repository. get() uses this same path,
   * so the constructor is called in only one place.
   */
  public static GetShoppingCategories newInstance(ShoppingCategoryTreeRepository shoppingCategoryTreeRepository) {
    return new GetShoppingCategories(shoppingCategoryTreeRepository);
  }
}
