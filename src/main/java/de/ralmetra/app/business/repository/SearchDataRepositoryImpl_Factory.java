/*
 * Dagger factory that builds SearchDataRepositoryImpl from a PromotionApi, SharedPreferences, a
 * KeyValueStore, a SearchDataDao, a coroutine dispatcher and a coroutine scope. The qualifier
 * metadata records two qualified bindings: the dispatcher is the DefaultDispatcher one and the
 * scope is the ApplicationScope one. The Singleton scope metadata is left for the component to
 * enforce; get here builds a new instance on every call after resolving all six providers in
 * order.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.SharedPreferences;
import de.ralmetra.app.persistence.dao.SearchDataDao;
import de.ralmetra.app.web.promotion.api.PromotionApi;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata({"de.ralmetra.toolbox.di.ApplicationScope", "de.ralmetra.toolbox.di.DefaultDispatcher"})
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("ALL")
public final class SearchDataRepositoryImpl_Factory implements Factory<SearchDataRepositoryImpl> {
  private final Provider<PromotionApi> promotionApiProvider;

  // Both SharedPreferences and a KeyValueStore are injected, each from its own provider.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<KeyValueStore> kvsProvider;

  private final Provider<SearchDataDao> searchDataDaoProvider;

  // Bound under the DefaultDispatcher qualifier, unlike the IoDispatcher used by other repository
  // factories in this package.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // Resolved from the ApplicationScope-qualified binding; the same qualifier feeds
  // UserProfileRepositoryImpl_Factory.
  private final Provider<CoroutineScope> applicationScopeProvider;

  public SearchDataRepositoryImpl_Factory(Provider<PromotionApi> promotionApiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<KeyValueStore> kvsProvider, Provider<SearchDataDao> searchDataDaoProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.promotionApiProvider = promotionApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.kvsProvider = kvsProvider;
    this.searchDataDaoProvider = searchDataDaoProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public SearchDataRepositoryImpl get() {
    // Six lookups per call in declaration order; the scope is resolved last.
    return newInstance(promotionApiProvider.get(), sharedPreferencesProvider.get(), kvsProvider.get(), searchDataDaoProvider.get(), defaultDispatcherProvider.get(), applicationScopeProvider.get());
  }

  public static SearchDataRepositoryImpl_Factory create(Provider<PromotionApi> promotionApiProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<KeyValueStore> kvsProvider, Provider<SearchDataDao> searchDataDaoProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new SearchDataRepositoryImpl_Factory(promotionApiProvider, sharedPreferencesProvider, kvsProvider, searchDataDaoProvider, defaultDispatcherProvider, applicationScopeProvider);
  }

  // Positional constructor call; the dispatcher precedes the scope, matching the fields.
  public static SearchDataRepositoryImpl newInstance(PromotionApi promotionApi, SharedPreferences sharedPreferences, KeyValueStore kvs, SearchDataDao searchDataDao, CoroutineDispatcher defaultDispatcher, CoroutineScope applicationScope) {
    return new SearchDataRepositoryImpl(promotionApi, sharedPreferences, kvs, searchDataDao, defaultDispatcher, applicationScope);
  }
}
