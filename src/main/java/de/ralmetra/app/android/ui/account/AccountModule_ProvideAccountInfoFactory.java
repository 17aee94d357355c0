/*
 * Dagger factory that supplies AccountInfo for AccountModule. On each get call it reads a
 * SharedPreferences and a TimeProvider from their Providers and passes both to the AccountInfo
 * constructor.
 */
package de.ralmetra.app.android.ui.account;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.persistence.TimeProvider;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideAccountInfoFactory implements Factory<AccountInfo> {
  private final AccountModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * Holds the Providers unresolved; nothing is read from SharedPreferences until get runs.
   */
  public AccountModule_ProvideAccountInfoFactory(AccountModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public AccountInfo get() {
    AccountModule module = this.module;
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    TimeProvider timeProvider = timeProviderProvider.get();
    // Fails with NullPointerException if the factory holds a null module, after both Providers
    // have already been called; the module is not otherwise used.
    Objects.requireNonNull(module);
    return new AccountInfo(sharedPreferences, timeProvider);
  }
}
