/*
 * Builds the ChildDao binding for Dagger. get resolves the AppDatabase provider, then asks the
 * held PersistenceModule for the DAO through the static providesChildDao, which null-checks the
 * result.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.ChildDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvidesChildDaoFactory implements Factory<ChildDao> {
    /**
     * Supplied through the constructor or create, and its providesChildDao method is the one that
     * derives the DAO from the database.
     */
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvidesChildDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChildDao get() {
        return providesChildDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvidesChildDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvidesChildDaoFactory(module, databaseProvider);
    }

    public static ChildDao providesChildDao(PersistenceModule instance, AppDatabase database) {
        // Public and static so the same provision, including its NullPointerException on a null
        // DAO, can run without a factory object.
        return Preconditions.checkNotNullFromProvides(instance.providesChildDao(database));
    }
}
