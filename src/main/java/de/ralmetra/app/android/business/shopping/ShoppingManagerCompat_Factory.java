/*
 * Dagger factory for ShoppingManagerCompat. get() reads a ShoppingDataStorage and a KeyValueStore
 * from its providers and passes them through newInstance to the constructor; create wraps given
 * providers in a new factory.
 */
package de.ralmetra.app.android.business.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

/**
 * There is no scope and there are no qualifiers, so each get() builds a new ShoppingManagerCompat.
 * Each one asks for its own ShoppingDataStorage, which is also unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingManagerCompat_Factory implements Factory<ShoppingManagerCompat> {
  private final Provider<ShoppingDataStorage> shoppingDataStorageProvider;

  private final Provider<KeyValueStore> kvsProvider;

  public ShoppingManagerCompat_Factory(Provider<ShoppingDataStorage> shoppingDataStorageProvider, Provider<KeyValueStore> kvsProvider) {
    this.shoppingDataStorageProvider = shoppingDataStorageProvider;
    this.kvsProvider = kvsProvider;
  }

  @Override
  public ShoppingManagerCompat get() {
    // The storage is passed first and the key-value store second.
    return newInstance(shoppingDataStorageProvider.get(), kvsProvider.get());
  }

  public static ShoppingManagerCompat_Factory create(Provider<ShoppingDataStorage> shoppingDataStorageProvider, Provider<KeyValueStore> kvsProvider) {
    return new ShoppingManagerCompat_Factory(shoppingDataStorageProvider, kvsProvider);
  }

  public static ShoppingManagerCompat newInstance(ShoppingDataStorage shoppingDataStorage, KeyValueStore kvs) {
    return new ShoppingManagerCompat(shoppingDataStorage, kvs);
  }
}
