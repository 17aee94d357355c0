/*
 * A Dagger Factory that builds a new PromotionDataStorage on every get() call. It asks the DAO
 * session provider and the time provider for a value each time, so no instance is cached here.
 */
package de.ralmetra.app.android.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.DaoSession;

import javax.inject.Provider;

@DaggerGenerated
public final class PromotionManagerModule_ProvidePromotionDataStorageFactory implements Factory<PromotionDataStorage> {
  private final PromotionManagerModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<TimeProvider> timeProvider;

  public PromotionManagerModule_ProvidePromotionDataStorageFactory(PromotionManagerModule module,
      Provider<DaoSession> daoSessionProvider, Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public PromotionDataStorage get() {
    // The arguments follow the constructor order: DAO session first, then the time provider.
    return new PromotionDataStorage(daoSessionProvider.get(), timeProvider.get());
  }
}
