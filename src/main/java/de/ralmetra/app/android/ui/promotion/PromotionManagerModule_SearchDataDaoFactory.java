/*
 * Dagger factory for SearchDataRepository. Each get call takes one value from each of five
 * providers: web service, shared preferences, key-value repository, time and search data storage.
 * It then builds a new repository from them. Nothing is cached here, so whether the same
 * repository is reused depends on the component that wraps this factory. The module instance is
 * only null-checked and contributes nothing to the result.
 */
package de.ralmetra.app.android.ui.promotion;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.SearchDataRepository;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.business.persistence.shopping.SearchDataStorage;
import de.ralmetra.app.android.web.promotion.PromotionWebService;

import java.util.Objects;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionManagerModule_SearchDataDaoFactory implements Factory<SearchDataRepository> {
  private final PromotionManagerModule module;

  private final Provider<PromotionWebService> webServiceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SearchDataStorage> searchDataStorageProvider;

  public PromotionManagerModule_SearchDataDaoFactory(PromotionManagerModule module,
      Provider<PromotionWebService> webServiceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<TimeProvider> timeProvider,
      Provider<SearchDataStorage> searchDataStorageProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.timeProvider = timeProvider;
    this.searchDataStorageProvider = searchDataStorageProvider;
  }

  @Override
  public SearchDataRepository get() {
    PromotionManagerModule instance = this.module;
    PromotionWebService webService = webServiceProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    TimeProvider time = timeProvider.get();
    SearchDataStorage searchDataStorage = searchDataStorageProvider.get();
    // Throws a NullPointerException when the factory was built without a module, after all
    // providers have already been queried.
    Objects.requireNonNull(instance);
    // The constructor order differs from the order in which the providers are read: the search
    // data storage comes second, ahead of preferences, so keep it in this order when changing the
    // signature.
    return new SearchDataRepository(webService, searchDataStorage, preferences, keyValueRepository, time);
  }
}
