/*
 * Supplies RedeemedCouponDao by giving the stored PersistenceModule an AppDatabase resolved from
 * the stored provider. get does this on every call, and providesRedeemedCouponDao wraps the module
 * call in a null check that throws NullPointerException.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.RedeemedCouponDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvidesRedeemedCouponDaoFactory implements Factory<RedeemedCouponDao> {
    private final PersistenceModule module;

    /**
     * Resolved in get and never in the constructor, so constructing the factory does not touch the
     * database binding.
     */
    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvidesRedeemedCouponDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public RedeemedCouponDao get() {
        return providesRedeemedCouponDao(module, databaseProvider.get());
    }

    /**
     * Always returns a new factory, since each one carries its own module and provider.
     */
    public static PersistenceModule_ProvidesRedeemedCouponDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvidesRedeemedCouponDaoFactory(module, databaseProvider);
    }

    public static RedeemedCouponDao providesRedeemedCouponDao(PersistenceModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.providesRedeemedCouponDao(database));
    }
}
