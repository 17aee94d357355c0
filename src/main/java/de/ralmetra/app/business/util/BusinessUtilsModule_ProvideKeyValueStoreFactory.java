package de.ralmetra.app.business.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.toolbox.storage.kvs.KeyValueStore;

/**
 * Dagger-generated Factory supplying the KeyValueStore bound by BusinessUtilsModule's
 * provideKeyValueStore method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BusinessUtilsModule_ProvideKeyValueStoreFactory implements Factory<KeyValueStore> {
  @Override
  public final KeyValueStore get() {
    throw null;
  }
}
