/*
 * Supplies PolicyDao for injection: the held PersistenceModule derives it from the AppDatabase
 * that get obtains from the held provider. The factory has two fields set per instance, so create
 * constructs a new factory instead of returning a shared one.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.PolicyDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvidesPolicyDaoFactory implements Factory<PolicyDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvidesPolicyDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PolicyDao get() {
        return providesPolicyDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvidesPolicyDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvidesPolicyDaoFactory(module, databaseProvider);
    }

    public static PolicyDao providesPolicyDao(PersistenceModule instance, AppDatabase database) {
        // Direct entry point for the same provision, and a null DAO from the module raises
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesPolicyDao(database));
    }
}
