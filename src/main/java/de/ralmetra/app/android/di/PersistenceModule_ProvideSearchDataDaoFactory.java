/*
 * Wires SearchDataDao into the Dagger graph from PersistenceModule and AppDatabase. create and the
 * constructor take the same pair, and create simply forwards to the constructor, returning a new
 * factory on every call.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.SearchDataDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideSearchDataDaoFactory implements Factory<SearchDataDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvideSearchDataDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SearchDataDao get() {
        // Resolving the database inside get, not in the constructor, delays getting it until a
        // SearchDataDao is actually requested.
        return provideSearchDataDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideSearchDataDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvideSearchDataDaoFactory(module, databaseProvider);
    }

    public static SearchDataDao provideSearchDataDao(PersistenceModule instance, AppDatabase database) {
        // Null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSearchDataDao(database));
    }
}
