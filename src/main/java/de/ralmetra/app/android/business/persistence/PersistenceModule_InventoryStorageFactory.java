/*
 * Raw Dagger factory whose get never returns a value: throw null raises a NullPointerException on
 * every call.
 */
package de.ralmetra.app.android.business.persistence;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersistenceModule_InventoryStorageFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
