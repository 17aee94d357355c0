package de.ralmetra.app.business.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that the generated component calls to obtain a
 * ShoppingListAuditTrailEntityFactory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class ShoppingListAuditTrailEntityFactory_Factory implements Factory<ShoppingListAuditTrailEntityFactory> {
  @Override
  public final ShoppingListAuditTrailEntityFactory get() {
    throw null;
  }
}
