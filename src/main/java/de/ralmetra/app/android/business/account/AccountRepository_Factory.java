/*
 * Supplies AccountRepository objects from the account API, the AccountManager, the
 * PhantomTokenRepository and a coroutine dispatcher. The qualifier metadata names the IoDispatcher
 * qualifier, so the dispatcher comes from that qualified binding. get resolves the four providers
 * in constructor order on each call, which can also trigger construction of a manager and a token
 * repository with their own dependencies.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.web.account.api.AccountApi;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountApi> accountApiProvider;

  /**
   * Resolving this provider can build an AccountManager and with it all twelve of that manager's
   * dependencies.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PhantomTokenRepository> phantomTokenRepositoryProvider;

  /**
   * Bound under the IoDispatcher qualifier, not as a plain CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AccountRepository_Factory(Provider<AccountApi> accountApiProvider, Provider<AccountManager> accountManagerProvider, Provider<PhantomTokenRepository> phantomTokenRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountApiProvider = accountApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.phantomTokenRepositoryProvider = phantomTokenRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountRepository get() {
    // The argument types differ, so a mismatch with the constructor fails to compile instead of
    // swapping values.
    return newInstance(accountApiProvider.get(), accountManagerProvider.get(), phantomTokenRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AccountRepository_Factory create(Provider<AccountApi> accountApiProvider, Provider<AccountManager> accountManagerProvider, Provider<PhantomTokenRepository> phantomTokenRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountRepository_Factory(accountApiProvider, accountManagerProvider, phantomTokenRepositoryProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers for callers holding all four values.
   */
  public static AccountRepository newInstance(AccountApi accountApi, AccountManager accountManager, PhantomTokenRepository phantomTokenRepository, CoroutineDispatcher dispatcher) {
    return new AccountRepository(accountApi, accountManager, phantomTokenRepository, dispatcher);
  }
}
