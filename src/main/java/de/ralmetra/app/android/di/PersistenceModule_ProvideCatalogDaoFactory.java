package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PersistenceModule_ProvideCatalogDaoFactory implements Factory<de.ralmetra.app.persistence.dao.CatalogDao> {
  private final de.ralmetra.app.android.di.PersistenceModule module;

  private final Provider<de.ralmetra.app.persistence.AppDatabase> databaseProvider;

  private PersistenceModule_ProvideCatalogDaoFactory(de.ralmetra.app.android.di.PersistenceModule module, Provider<de.ralmetra.app.persistence.AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public de.ralmetra.app.persistence.dao.CatalogDao get() {
    return provideCatalogDao(module, databaseProvider.get());
  }

  public static PersistenceModule_ProvideCatalogDaoFactory create(de.ralmetra.app.android.di.PersistenceModule module, Provider<de.ralmetra.app.persistence.AppDatabase> databaseProvider) {
    return new PersistenceModule_ProvideCatalogDaoFactory(module, databaseProvider);
  }

  public static de.ralmetra.app.persistence.dao.CatalogDao provideCatalogDao(de.ralmetra.app.android.di.PersistenceModule instance, de.ralmetra.app.persistence.AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogDao(database));
  }
}
