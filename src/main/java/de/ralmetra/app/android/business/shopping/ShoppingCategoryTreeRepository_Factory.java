package de.ralmetra.app.android.business.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the object graph asks for a ShoppingCategoryTreeRepository via
 * get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingCategoryTreeRepository_Factory implements Factory<ShoppingCategoryTreeRepository> {
  @Override
  public ShoppingCategoryTreeRepository get() {
    throw null;
  }
}
