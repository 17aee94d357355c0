/*
 * A Dagger Factory that assembles a PromotionManager from eight providers. Each get() call pulls
 * one value from every provider and passes them to the constructor, so a new manager is built on
 * each call. Whether its dependencies are shared depends only on what those providers return. The
 * constructor stores the providers without calling them, so nothing is resolved until get() runs.
 */
package de.ralmetra.app.android.promotion;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.webservices.PromotionWebService;

import javax.inject.Provider;

@DaggerGenerated
public final class PromotionManagerModule_ProvidePromotionManagerFactory implements Factory<PromotionManager> {
  private final PromotionManagerModule module;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Supplies the PromotionDataStorage the manager reads and writes local promotions through.
   */
  private final Provider<PromotionDataStorage> promotionStorageProvider;

  private final Provider<KeyValueRepository> keyValuesRepositoryProvider;

  private final Provider<PromotionWebService> promotionServiceProvider;

  /**
   * Supplies the preferences that hold the serialized EAN lists.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  /**
   * Supplies the Gson instance used to read and write the EAN list JSON.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<SessionDelegate> sessionDelegateProvider;

  public PromotionManagerModule_ProvidePromotionManagerFactory(PromotionManagerModule module,
      Provider<TimeProvider> timeProvider, Provider<PromotionDataStorage> promotionStorageProvider,
      Provider<KeyValueRepository> keyValuesRepositoryProvider,
      Provider<PromotionWebService> promotionServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<Gson> gsonProvider,
      Provider<SessionDelegate> sessionDelegateProvider) {
    this.module = module;
    this.timeProvider = timeProvider;
    this.promotionStorageProvider = promotionStorageProvider;
    this.keyValuesRepositoryProvider = keyValuesRepositoryProvider;
    this.promotionServiceProvider = promotionServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.gsonProvider = gsonProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
  }

  @Override
  public PromotionManager get() {
    // The arguments follow the PromotionManager constructor order: time provider, storage,
    // key-value repository, web service, shared preferences, network monitor, Gson, and session
    // delegate. Changing that constructor means changing this call to match.
    return new PromotionManager(timeProvider.get(), promotionStorageProvider.get(), keyValuesRepositoryProvider.get(), promotionServiceProvider.get(), sharedPreferencesProvider.get(), networkMonitorProvider.get(), gsonProvider.get(), sessionDelegateProvider.get());
  }
}
