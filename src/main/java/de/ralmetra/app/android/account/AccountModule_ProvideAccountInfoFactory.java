/*
 * Creates a fresh AccountInfo on every get call from the SharedPreferences and TimeProvider
 * returned by their providers.
 */
package de.ralmetra.app.android.account;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.core.TimeProvider;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountModule_ProvideAccountInfoFactory implements Factory<AccountInfo> {
  private final AccountModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TimeProvider> timeProviderProvider;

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
    // The null-module check runs only after both providers have been queried.
    Objects.requireNonNull(module);
    // Instances built this way read and write whatever SharedPreferences object the provider
    // returns.
    return new AccountInfo(sharedPreferences, timeProvider);
  }
}
