/*
 * Provides PromotionPeriodDao by resolving an AppDatabase provider and passing the database to the
 * stored PersistenceModule. The factory records no scope or qualifier and keeps no DAO between
 * calls, so each get returns the module's current result.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.PromotionPeriodDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvidesPromotionPeriodDaoFactory implements Factory<PromotionPeriodDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvidesPromotionPeriodDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PromotionPeriodDao get() {
        // The provider is queried before the module, so any failure to obtain the database happens
        // first.
        return providesPromotionPeriodDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvidesPromotionPeriodDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvidesPromotionPeriodDaoFactory(module, databaseProvider);
    }

    public static PromotionPeriodDao providesPromotionPeriodDao(PersistenceModule instance, AppDatabase database) {
        // A null result raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesPromotionPeriodDao(database));
    }
}
