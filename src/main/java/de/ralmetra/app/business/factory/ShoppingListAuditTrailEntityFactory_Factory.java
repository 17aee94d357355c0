/*
 * Dagger factory for ShoppingListAuditTrailEntityFactory, which has no dependencies. Each create
 * returns a new factory object, and each get goes through newInstance to build a new
 * ShoppingListAuditTrailEntityFactory, so no instance is reused here.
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
public final class ShoppingListAuditTrailEntityFactory_Factory implements Factory<ShoppingListAuditTrailEntityFactory> {
  public ShoppingListAuditTrailEntityFactory_Factory() {
  }

  @Override
  public ShoppingListAuditTrailEntityFactory get() {
    return newInstance();
  }

  public static ShoppingListAuditTrailEntityFactory_Factory create() {
    return new ShoppingListAuditTrailEntityFactory_Factory();
  }

  public static ShoppingListAuditTrailEntityFactory newInstance() {
    return new ShoppingListAuditTrailEntityFactory();
  }
}
