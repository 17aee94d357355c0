/*
 * Provides ShoppingListPositionDao for injection by combining a PersistenceModule instance with an
 * AppDatabase resolved on demand. The factory has no state beyond its two final references, and
 * create returns a new factory around them on every call.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.ShoppingListPositionDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideShoppingListPositionDaoFactory implements Factory<ShoppingListPositionDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvideShoppingListPositionDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ShoppingListPositionDao get() {
        // The database lookup and the module call happen on every get, so the factory adds no
        // caching of the DAO.
        return provideShoppingListPositionDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideShoppingListPositionDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvideShoppingListPositionDaoFactory(module, databaseProvider);
    }

    public static ShoppingListPositionDao provideShoppingListPositionDao(PersistenceModule instance, AppDatabase database) {
        // Null from the module is rejected with a NullPointerException instead of being handed to
        // the requester.
        return Preconditions.checkNotNullFromProvides(instance.provideShoppingListPositionDao(database));
    }
}
