/*
 * Supplies ShoppingListAuditTrailDao by delegating to the PersistenceModule's
 * provideShoppingListAuditTrailDao with an AppDatabase taken from a provider. No scope metadata is
 * recorded, so the factory returns whatever the module gives on each call and keeps no copy.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.ShoppingListAuditTrailDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideShoppingListAuditTrailDaoFactory implements Factory<ShoppingListAuditTrailDao> {
    private final PersistenceModule module;

    /**
     * Held as a Provider so the database is resolved per request, and this factory never stores
     * the AppDatabase itself.
     */
    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvideShoppingListAuditTrailDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ShoppingListAuditTrailDao get() {
        return provideShoppingListAuditTrailDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideShoppingListAuditTrailDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvideShoppingListAuditTrailDaoFactory(module, databaseProvider);
    }

    public static ShoppingListAuditTrailDao provideShoppingListAuditTrailDao(PersistenceModule instance, AppDatabase database) {
        // A null DAO becomes a NullPointerException here instead of an injected null.
        return Preconditions.checkNotNullFromProvides(instance.provideShoppingListAuditTrailDao(database));
    }
}
