/*
 * Dagger factory for PromotionDataStorage, built from six providers: the database, the promotion
 * DAO, the period DAO, the entity factory, a coroutine dispatcher and a Context. The constructor
 * stores them. Each get() reads one value from every provider and passes them in order to
 * newInstance, which calls the PromotionDataStorage constructor. The static create and newInstance
 * offer the two usual routes: from providers, or from ready values.
 */
package de.ralmetra.app.android.business.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import de.ralmetra.app.business.factory.PromotionEntityFactory;
import de.ralmetra.app.persistence.AppDatabase;
import de.ralmetra.app.persistence.dao.PromotionDao;
import de.ralmetra.app.persistence.dao.PromotionPeriodDao;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Empty scope metadata marks the binding as unscoped, so each get() yields a new
 * PromotionDataStorage. The two qualifiers name the Context and CoroutineDispatcher bindings that
 * the component must supply.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.IoDispatcher"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionDataStorage_Factory implements Factory<PromotionDataStorage> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<PromotionDao> promotionDaoProvider;

  private final Provider<PromotionPeriodDao> promotionPeriodDaoProvider;

  private final Provider<PromotionEntityFactory> factoryProvider;

  // Must supply the dispatcher bound under the IoDispatcher qualifier, not just any
  // CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  public PromotionDataStorage_Factory(Provider<AppDatabase> databaseProvider, Provider<PromotionDao> promotionDaoProvider, Provider<PromotionPeriodDao> promotionPeriodDaoProvider, Provider<PromotionEntityFactory> factoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.promotionDaoProvider = promotionDaoProvider;
    this.promotionPeriodDaoProvider = promotionPeriodDaoProvider;
    this.factoryProvider = factoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PromotionDataStorage get() {
    // The six values are read anew, in constructor order, on every call.
    return newInstance(databaseProvider.get(), promotionDaoProvider.get(), promotionPeriodDaoProvider.get(), factoryProvider.get(), dispatcherProvider.get(), contextProvider.get());
  }

  public static PromotionDataStorage_Factory create(Provider<AppDatabase> databaseProvider, Provider<PromotionDao> promotionDaoProvider, Provider<PromotionPeriodDao> promotionPeriodDaoProvider, Provider<PromotionEntityFactory> factoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider) {
    return new PromotionDataStorage_Factory(databaseProvider, promotionDaoProvider, promotionPeriodDaoProvider, factoryProvider, dispatcherProvider, contextProvider);
  }

  // Keep the parameter order in step with get() and the constructor.
  public static PromotionDataStorage newInstance(AppDatabase database, PromotionDao promotionDao, PromotionPeriodDao promotionPeriodDao, PromotionEntityFactory factory, CoroutineDispatcher dispatcher, Context context) {
    return new PromotionDataStorage(database, promotionDao, promotionPeriodDao, factory, dispatcher, context);
  }
}
