/*
 * A Dagger Factory that builds a new SearchDataRepository on every get() call from five providers:
 * the promotion web service, an ObjectBox BoxStore, SharedPreferences, the key-value repository
 * and the time provider. The constructor only stores the providers, so each dependency is
 * requested when get() runs, once per call.
 */
package de.ralmetra.app.android.promotion;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.webservices.PromotionWebService;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@DaggerGenerated
public final class PromotionManagerModule_SearchDataDaoFactory implements Factory<SearchDataRepository> {
  private final PromotionManagerModule module;

  private final Provider<PromotionWebService> promotionServiceProvider;

  /**
   * Supplies the ObjectBox store that the repository is built with.
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<KeyValueRepository> keyValuesRepositoryProvider;

  private final Provider<TimeProvider> timeProvider;

  public PromotionManagerModule_SearchDataDaoFactory(PromotionManagerModule module,
      Provider<PromotionWebService> promotionServiceProvider,
      Provider<BoxStore> boxStoreProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KeyValueRepository> keyValuesRepositoryProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.promotionServiceProvider = promotionServiceProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.keyValuesRepositoryProvider = keyValuesRepositoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SearchDataRepository get() {
    // The arguments follow the SearchDataRepository constructor: web service, box store, shared
    // preferences, key-value repository, then time provider. A change to that constructor needs
    // this call changed to match.
    return new SearchDataRepository(promotionServiceProvider.get(), boxStoreProvider.get(), sharedPreferencesProvider.get(), keyValuesRepositoryProvider.get(), timeProvider.get());
  }
}
