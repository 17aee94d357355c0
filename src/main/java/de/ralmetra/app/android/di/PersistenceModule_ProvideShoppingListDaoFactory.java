/*
 * Gives Dagger a way to build ShoppingListDao. The stored PersistenceModule receives the
 * AppDatabase obtained from the stored provider and returns the DAO, which is then null-checked.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.ShoppingListDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideShoppingListDaoFactory implements Factory<ShoppingListDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Both references are kept as given, so a null module or provider only fails, with a
     * NullPointerException, once get runs.
     */
    public PersistenceModule_ProvideShoppingListDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ShoppingListDao get() {
        // The provider call comes first, so a failure to obtain the database stops before the
        // module is invoked.
        return provideShoppingListDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideShoppingListDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvideShoppingListDaoFactory(module, databaseProvider);
    }

    public static ShoppingListDao provideShoppingListDao(PersistenceModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideShoppingListDao(database));
    }
}
