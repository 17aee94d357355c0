package de.ralmetra.app.android.business.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the object graph asks for a ShoppingListRepository via get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListRepository_Factory implements Factory<ShoppingListRepository> {
  @Override
  public ShoppingListRepository get() {
    throw null;
  }
}
