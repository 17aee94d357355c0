/*
 * Obtains a PromotionDao each time get is called by resolving the AppDatabase provider and asking
 * the PersistenceModule for the DAO. The factory holds only these two references and records no
 * scope or qualifier.
 */
package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.PromotionDao;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PersistenceModule_ProvidePromotionDaoFactory implements Factory<PromotionDao> {
    private final PersistenceModule module;

    private final Provider<AppDatabase> databaseProvider;

    public PersistenceModule_ProvidePromotionDaoFactory(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PromotionDao get() {
        return providePromotionDao(module, databaseProvider.get());
    }

    public static PersistenceModule_ProvidePromotionDaoFactory create(PersistenceModule module, Provider<AppDatabase> databaseProvider) {
        return new PersistenceModule_ProvidePromotionDaoFactory(module, databaseProvider);
    }

    /**
     * Can be called without a factory when the module and database are already at hand. It applies
     * the same null check and throws NullPointerException on a null DAO.
     */
    public static PromotionDao providePromotionDao(PersistenceModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.providePromotionDao(database));
    }
}
