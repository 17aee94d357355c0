/*
 * Dagger factory for ShoppingListFactory with no dependencies; create allocates a new factory per
 * call and get returns a new ShoppingListFactory from newInstance every time, leaving reuse to the
 * component.
 */
package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ShoppingListFactory_Factory implements Factory<ShoppingListFactory> {
  public ShoppingListFactory_Factory() {
  }

  @Override
  public ShoppingListFactory get() {
    return newInstance();
  }

  public static ShoppingListFactory_Factory create() {
    return new ShoppingListFactory_Factory();
  }

  public static ShoppingListFactory newInstance() {
    return new ShoppingListFactory();
  }
}
