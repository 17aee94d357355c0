/*
 * Factory behind the ShoppingListHistoryDao binding. Each get resolves the AppDatabase through the
 * held provider and passes it, with the held PersistenceModule, to the static
 * provideShoppingListHistoryDao. It returns the module's DAO after a null check.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.ShoppingListHistoryDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideShoppingListHistoryDaoFactory implements Factory<ShoppingListHistoryDao> {
    /**
     * The module instance whose provideShoppingListHistoryDao method is called. It is supplied
     * from outside, not a singleton object as in the holder-based factories.
     */
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvideShoppingListHistoryDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ShoppingListHistoryDao get() {
        return provideShoppingListHistoryDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideShoppingListHistoryDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvideShoppingListHistoryDaoFactory(module, databaseProvider);
    }

    public static ShoppingListHistoryDao provideShoppingListHistoryDao(PersistenceModule instance, AppDatabase database) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideShoppingListHistoryDao(database));
    }
}
