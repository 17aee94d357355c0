/*
 * Provides LegacyCampaignDao from the PersistenceModule instance given at construction and the
 * AppDatabase drawn from a provider. The two inputs are combined only in the static
 * provideLegacyCampaignDao, which get calls and which code holding both objects may also call
 * directly.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.LegacyCampaignDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideLegacyCampaignDaoFactory implements Factory<LegacyCampaignDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvideLegacyCampaignDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LegacyCampaignDao get() {
        // The provider is consulted before the module method, so if resolving the database throws,
        // the module is never reached.
        return provideLegacyCampaignDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideLegacyCampaignDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvideLegacyCampaignDaoFactory(module, databaseProvider);
    }

    public static LegacyCampaignDao provideLegacyCampaignDao(PersistenceModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideLegacyCampaignDao(database));
    }
}
