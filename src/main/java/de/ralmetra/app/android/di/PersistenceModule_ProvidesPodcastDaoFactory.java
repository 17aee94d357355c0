/*
 * Dagger factory that turns an AppDatabase into a PodcastDao through the stored PersistenceModule.
 * The database is requested from its provider within get each time, then passed to
 * providesPodcastDao, which requires a non-null result.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.PodcastDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvidesPodcastDaoFactory implements Factory<PodcastDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Stores both arguments as they are, and neither is checked for null here.
     */
    public PersistenceModule_ProvidesPodcastDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PodcastDao get() {
        return providesPodcastDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvidesPodcastDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvidesPodcastDaoFactory(module, databaseProvider);
    }

    public static PodcastDao providesPodcastDao(PersistenceModule instance, AppDatabase database) {
        // Throws NullPointerException when the module's DAO is null.
        return Preconditions.checkNotNullFromProvides(instance.providesPodcastDao(database));
    }
}
