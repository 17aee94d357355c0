/*
 * Provides ContentDao from the PersistenceModule and AppDatabase pair held by each factory.
 * Nothing is cached: each get asks the provider for the database and the module for a DAO.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.ContentDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvidesContentDaoFactory implements Factory<ContentDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvidesContentDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ContentDao get() {
        // If the provider throws, no module call is made.
        return providesContentDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvidesContentDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvidesContentDaoFactory(module, databaseProvider);
    }

    public static ContentDao providesContentDao(PersistenceModule instance, AppDatabase database) {
        // The module's return value passes through checkNotNullFromProvides, which throws
        // NullPointerException for null.
        return Preconditions.checkNotNullFromProvides(instance.providesContentDao(database));
    }
}
