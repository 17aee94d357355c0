/*
 * A Dagger factory for ErrorHandlingRequestInterceptor. It keeps providers for the application
 * Context, SharedPreferences, AccountInfo, RemoteConfigRepository, the application CoroutineScope
 * and the main CoroutineDispatcher. create stores them. get resolves all six on every call and
 * passes them in constructor order to newInstance. The qualifier metadata records which of these
 * bindings are qualified: application context, application scope and main dispatcher.
 */
package de.ralmetra.app.web.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The singleton scope is only recorded here. This factory itself builds a new instance on each
 * get, so a single shared instance depends on the generated component caching its result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope", "de.ralmetra.toolbox.di.MainDispatcher"})
@DaggerGenerated
public final class ErrorHandlingRequestInterceptor_Factory implements Factory<ErrorHandlingRequestInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<RemoteConfigRepository> remoteConfigHolderProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private ErrorHandlingRequestInterceptor_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<RemoteConfigRepository> remoteConfigHolderProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.remoteConfigHolderProvider = remoteConfigHolderProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ErrorHandlingRequestInterceptor get() {
    // No provider is resolved lazily here. Every dependency is fetched, and may be created, each
    // time get runs.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), accountInfoProvider.get(), remoteConfigHolderProvider.get(), applicationScopeProvider.get(), mainDispatcherProvider.get());
  }

  public static ErrorHandlingRequestInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountInfo> accountInfoProvider,
      Provider<RemoteConfigRepository> remoteConfigHolderProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ErrorHandlingRequestInterceptor_Factory(contextProvider, sharedPreferencesProvider, accountInfoProvider, remoteConfigHolderProvider, applicationScopeProvider, mainDispatcherProvider);
  }

  // newInstance skips the providers entirely and constructs the interceptor from ready values in
  // the same order as the constructor.
  public static ErrorHandlingRequestInterceptor newInstance(Context context,
      SharedPreferences sharedPreferences, AccountInfo accountInfo,
      RemoteConfigRepository remoteConfigHolder, CoroutineScope applicationScope,
      CoroutineDispatcher mainDispatcher) {
    return new ErrorHandlingRequestInterceptor(context, sharedPreferences, accountInfo, remoteConfigHolder, applicationScope, mainDispatcher);
  }
}
