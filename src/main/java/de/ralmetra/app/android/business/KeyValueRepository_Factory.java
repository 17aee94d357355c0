/*
 * Dagger factory building a KeyValueRepository from SharedPreferences, AccountInfo and Gson
 * providers. create() stores the providers; get() resolves each one once per call and passes the
 * results to newInstance(), which forwards them to the constructor. @ScopeMetadata names
 * javax.inject.Singleton, but this class does no caching: every get() constructs a new repository,
 * so any single-instance reuse must come from whatever wraps this factory.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import de.ralmetra.app.android.business.account.AccountInfo;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class KeyValueRepository_Factory implements Factory<KeyValueRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<Gson> gsonProvider;

  public KeyValueRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<AccountInfo> accountInfoProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public KeyValueRepository get() {
    return newInstance(sharedPreferencesProvider.get(), accountInfoProvider.get(), gsonProvider.get());
  }

  public static KeyValueRepository_Factory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<AccountInfo> accountInfoProvider, Provider<Gson> gsonProvider) {
    return new KeyValueRepository_Factory(sharedPreferencesProvider, accountInfoProvider, gsonProvider);
  }

  /**
   * Static entry that bypasses the providers, for callers that already hold the three
   * dependencies.
   */
  public static KeyValueRepository newInstance(SharedPreferences sharedPreferences, AccountInfo accountInfo, Gson gson) {
    return new KeyValueRepository(sharedPreferences, accountInfo, gson);
  }
}
