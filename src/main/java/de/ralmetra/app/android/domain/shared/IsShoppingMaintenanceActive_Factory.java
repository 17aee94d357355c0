package de.ralmetra.app.android.domain.shared;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for IsShoppingMaintenanceActive, as the scope and qualifier
 * metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsShoppingMaintenanceActive_Factory implements Factory<IsShoppingMaintenanceActive> {
  @Override
  public final IsShoppingMaintenanceActive get() {
    throw null;
  }
}
