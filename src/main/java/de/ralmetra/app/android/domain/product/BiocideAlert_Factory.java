/*
 * Creates BiocideAlert objects from a KeyValueStore obtained from the provider. The class metadata
 * marks the binding as Singleton, but get() builds a new BiocideAlert on each call. Keeping one
 * shared instance is therefore the job of whatever holds this factory.
 */
package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BiocideAlert_Factory implements Factory<BiocideAlert> {
  private final Provider<KeyValueStore> kvsProvider;

  public BiocideAlert_Factory(Provider<KeyValueStore> kvsProvider) {
    this.kvsProvider = kvsProvider;
  }

  @Override
  public BiocideAlert get() {
    return newInstance(kvsProvider.get());
  }

  public static BiocideAlert_Factory create(Provider<KeyValueStore> kvsProvider) {
    return new BiocideAlert_Factory(kvsProvider);
  }

  public static BiocideAlert newInstance(KeyValueStore kvs) {
    return new BiocideAlert(kvs);
  }
}
