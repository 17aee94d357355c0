/*
 * Dagger factory that builds ErrorHandlingRequestInterceptor from an application Context,
 * SharedPreferences, AccountInfo and a RemoteConfigRepository. The repository arrives through
 * remoteConfigHolderProvider, and is passed on as the remoteConfigHolder constructor argument.
 * create() keeps the four providers, and get() resolves each once per call. It hands the results
 * to newInstance(), which forwards them to the constructor in the same order. Although
 * @ScopeMetadata names Singleton, every get() here builds a new interceptor.
 */
package de.ralmetra.app.android.business.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import android.content.SharedPreferences;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.business.repository.RemoteConfigRepository;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ErrorHandlingRequestInterceptor_Factory implements Factory<ErrorHandlingRequestInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * Supplies the RemoteConfigRepository that reaches the constructor under the parameter name
   * remoteConfigHolder.
   */
  private final Provider<RemoteConfigRepository> remoteConfigHolderProvider;

  public ErrorHandlingRequestInterceptor_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AccountInfo> accountInfoProvider, Provider<RemoteConfigRepository> remoteConfigHolderProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.remoteConfigHolderProvider = remoteConfigHolderProvider;
  }

  @Override
  public ErrorHandlingRequestInterceptor get() {
    // Each provider is resolved exactly once per call, in constructor order; a throwing provider
    // stops construction before later ones run.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), accountInfoProvider.get(), remoteConfigHolderProvider.get());
  }

  public static ErrorHandlingRequestInterceptor_Factory create(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AccountInfo> accountInfoProvider, Provider<RemoteConfigRepository> remoteConfigHolderProvider) {
    return new ErrorHandlingRequestInterceptor_Factory(contextProvider, sharedPreferencesProvider, accountInfoProvider, remoteConfigHolderProvider);
  }

  public static ErrorHandlingRequestInterceptor newInstance(Context context, SharedPreferences sharedPreferences, AccountInfo accountInfo, RemoteConfigRepository remoteConfigHolder) {
    return new ErrorHandlingRequestInterceptor(context, sharedPreferences, accountInfo, remoteConfigHolder);
  }
}
