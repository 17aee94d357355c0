/*
 * Supplies AddressDao by handing the AppDatabase, fetched from its provider at request time, to
 * the stored PersistenceModule's providesAddressDao. No qualifier or scope is recorded for this
 * binding.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.AddressDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvidesAddressDaoFactory implements Factory<AddressDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvidesAddressDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AddressDao get() {
        // Looking up the database here rather than at construction means the factory can be built
        // before the database binding is ever resolved.
        return providesAddressDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvidesAddressDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvidesAddressDaoFactory(module, databaseProvider);
    }

    public static AddressDao providesAddressDao(PersistenceModule instance, AppDatabase database) {
        // A null DAO throws NullPointerException, so the failure surfaces at provision rather than
        // at first use.
        return Preconditions.checkNotNullFromProvides(instance.providesAddressDao(database));
    }
}
