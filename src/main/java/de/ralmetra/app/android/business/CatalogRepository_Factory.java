/*
 * Dagger factory that builds a CatalogRepository from a CatalogDao, an AppDatabase and a
 * DeviceTimeProvider. create() wraps the three providers, and each get() draws one value from
 * every provider. It hands them to newInstance(), which calls the constructor in that same
 * argument order. The factory keeps no instance of its own, so each get() yields a fresh
 * repository, and the empty @ScopeMetadata marks the binding as unscoped.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.persistence.DeviceTimeProvider;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.CatalogDao;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CatalogRepository_Factory implements Factory<CatalogRepository> {
  private final Provider<CatalogDao> catalogDaoProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<DeviceTimeProvider> timeProviderProvider;

  public CatalogRepository_Factory(Provider<CatalogDao> catalogDaoProvider, Provider<AppDatabase> databaseProvider, Provider<DeviceTimeProvider> timeProviderProvider) {
    this.catalogDaoProvider = catalogDaoProvider;
    this.databaseProvider = databaseProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public CatalogRepository get() {
    // Providers are asked in constructor order, and a provider that throws aborts creation before
    // the constructor runs.
    return newInstance(catalogDaoProvider.get(), databaseProvider.get(), timeProviderProvider.get());
  }

  public static CatalogRepository_Factory create(Provider<CatalogDao> catalogDaoProvider, Provider<AppDatabase> databaseProvider, Provider<DeviceTimeProvider> timeProviderProvider) {
    return new CatalogRepository_Factory(catalogDaoProvider, databaseProvider, timeProviderProvider);
  }

  public static CatalogRepository newInstance(CatalogDao catalogDao, AppDatabase database, DeviceTimeProvider timeProvider) {
    return new CatalogRepository(catalogDao, database, timeProvider);
  }
}
