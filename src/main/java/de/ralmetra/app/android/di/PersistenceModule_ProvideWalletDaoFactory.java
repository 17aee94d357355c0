/*
 * Dagger factory for WalletDao, built from a PersistenceModule instance and a provider of the
 * AppDatabase. get pulls the database and then calls provideWalletDao, which forwards to the
 * module and throws NullPointerException if the module returns null.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.WalletDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideWalletDaoFactory implements Factory<WalletDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvideWalletDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public WalletDao get() {
        return provideWalletDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideWalletDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        // Returns a new factory on every call because each factory carries its own module and
        // provider, with no shared instance as in the factories that have no fields.
        return new PersistenceModule_ProvideWalletDaoFactory(module, databaseProvider);
    }

    public static WalletDao provideWalletDao(PersistenceModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideWalletDao(database));
    }
}
