/*
 * Supplies a CouponDao by asking the stored PersistenceModule to derive it from an AppDatabase.
 * The factory does not hold the database directly: it keeps a Provider and resolves it within
 * every get call, so any caching of the database lives behind that provider.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.CouponDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvideCouponDaoFactory implements Factory<CouponDao> {
    private final PersistenceModule module;

    /**
     * Queried once per get call and never at construction.
     */
    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvideCouponDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CouponDao get() {
        return provideCouponDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvideCouponDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvideCouponDaoFactory(module, databaseProvider);
    }

    public static CouponDao provideCouponDao(PersistenceModule instance, AppDatabase database) {
        // Rejects a null DAO from the module with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideCouponDao(database));
    }
}
