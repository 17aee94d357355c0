/*
 * Dagger factory for LegalsDao. get fetches the AppDatabase from the stored provider and passes
 * it, with the stored PersistenceModule, to provideLegalsDao, which calls the module and
 * null-checks the result.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.LegalsDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideLegalsDaoFactory implements Factory<LegalsDao> {
    /**
     * A module instance rather than a singleton object, so the DAO method runs on whichever
     * PersistenceModule was passed to create or the constructor.
     */
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvideLegalsDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LegalsDao get() {
        return provideLegalsDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideLegalsDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvideLegalsDaoFactory(module, databaseProvider);
    }

    public static LegalsDao provideLegalsDao(PersistenceModule instance, AppDatabase database) {
        // A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLegalsDao(database));
    }
}
