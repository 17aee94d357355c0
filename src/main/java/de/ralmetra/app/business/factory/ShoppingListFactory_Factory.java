package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a ShoppingListFactory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ShoppingListFactory_Factory implements Factory<ShoppingListFactory> {
  @Override
  public final ShoppingListFactory get() {
    throw null;
  }
}
