package de.ralmetra.app.android.business.profile.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the object graph asks for a StoreManager via get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreManager_Factory implements Factory<StoreManager> {
  @Override
  public StoreManager get() {
    throw null;
  }
}
