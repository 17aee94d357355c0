/*
 * Dagger factory that gets a CampaignDao from a PersistenceModule instance and the AppDatabase.
 * Unlike the object-module factories, it holds the module instance itself plus a database
 * provider, so create allocates a new factory on every call.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.CampaignDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideCampaignDaoFactory implements Factory<CampaignDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvideCampaignDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CampaignDao get() {
        // The database is pulled from its provider on each get and then handed to the module. A
        // null DAO from the module ends in a NullPointerException.
        return provideCampaignDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideCampaignDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvideCampaignDaoFactory(module, databaseProvider);
    }

    public static CampaignDao provideCampaignDao(PersistenceModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideCampaignDao(database));
    }
}
