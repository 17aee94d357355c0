/*
 * Supplies PhantomTokenRepository objects from five providers: the key-value store, the account
 * API, the account info and two request interceptors. The constructor stores the providers, and
 * get resolves them in constructor order and builds a repository through newInstance. The scope
 * metadata names javax.inject.Singleton and no qualifier is involved. AccountRepository's factory
 * takes a provider of this repository, so the object built here can be created as part of building
 * an account repository.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.web.account.api.AccountApi;
import de.ralmetra.app.web.interceptor.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.web.interceptor.OcmAuthorizationInterceptor;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PhantomTokenRepository_Factory implements Factory<PhantomTokenRepository> {
  /**
   * The same key-value store type also backs AccountInfo and SessionDelegate.
   */
  private final Provider<KeyValueStore> kvsProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * The authorization interceptor is injected only here among the factories in this package.
   */
  private final Provider<OcmAuthorizationInterceptor> ocmAuthorizationInterceptorProvider;

  /**
   * The same interceptor type is handed to AccountManager.
   */
  private final Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider;

  public PhantomTokenRepository_Factory(Provider<KeyValueStore> kvsProvider, Provider<AccountApi> accountApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<OcmAuthorizationInterceptor> ocmAuthorizationInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider) {
    this.kvsProvider = kvsProvider;
    this.accountApiProvider = accountApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.ocmAuthorizationInterceptorProvider = ocmAuthorizationInterceptorProvider;
    this.errorHandlingRequestInterceptorProvider = errorHandlingRequestInterceptorProvider;
  }

  @Override
  public PhantomTokenRepository get() {
    // All five argument types differ, so a mismatch with the constructor fails to compile; a
    // provider that throws stops construction.
    return newInstance(kvsProvider.get(), accountApiProvider.get(), accountInfoProvider.get(), ocmAuthorizationInterceptorProvider.get(), errorHandlingRequestInterceptorProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get.
   */
  public static PhantomTokenRepository_Factory create(Provider<KeyValueStore> kvsProvider, Provider<AccountApi> accountApiProvider, Provider<AccountInfo> accountInfoProvider, Provider<OcmAuthorizationInterceptor> ocmAuthorizationInterceptorProvider, Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider) {
    return new PhantomTokenRepository_Factory(kvsProvider, accountApiProvider, accountInfoProvider, ocmAuthorizationInterceptorProvider, errorHandlingRequestInterceptorProvider);
  }

  /**
   * Builds the repository from values the caller already holds.
   */
  public static PhantomTokenRepository newInstance(KeyValueStore kvs, AccountApi accountApi, AccountInfo accountInfo, OcmAuthorizationInterceptor ocmAuthorizationInterceptor, ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor) {
    return new PhantomTokenRepository(kvs, accountApi, accountInfo, ocmAuthorizationInterceptor, errorHandlingRequestInterceptor);
  }
}
