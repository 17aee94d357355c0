/*
 * Dagger factory that builds BannerRepository from a ContentRepositoryImpl and a KeyValueStore. It
 * depends on the concrete content repository class and holds both providers until get resolves
 * them; the Singleton scope metadata leaves caching to the component.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("ALL")
public final class BannerRepository_Factory implements Factory<BannerRepository> {
  private final Provider<ContentRepositoryImpl> contentRepositoryProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  public BannerRepository_Factory(Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public BannerRepository get() {
    // Looks up the content repository, then the store, and builds a new BannerRepository with them
    // on each call.
    return newInstance(contentRepositoryProvider.get(), keyValueStoreProvider.get());
  }

  public static BannerRepository_Factory create(Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    return new BannerRepository_Factory(contentRepositoryProvider, keyValueStoreProvider);
  }

  /**
   * Bypasses providers for code holding both objects already.
   */
  public static BannerRepository newInstance(ContentRepositoryImpl contentRepository, KeyValueStore keyValueStore) {
    return new BannerRepository(contentRepository, keyValueStore);
  }
}
