/*
 * Builds a KeyValueRepository from shared preferences, account info and a Gson instance, pulling
 * all three from providers on each get() call. Every call returns a new repository object; the
 * module is null-checked and otherwise unused.
 */
package de.ralmetra.app.android.core.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.KeyValueRepository;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideKeyValueRepositoryFactory implements Factory<KeyValueRepository> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideKeyValueRepositoryFactory(ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public KeyValueRepository get() {
    // Dependencies are resolved in declaration order before the module check, so a null module
    // fails only after all three providers have run.
    SharedPreferences preferences = preferencesProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    Gson gson = gsonProvider.get();
    Objects.requireNonNull(module);
    return new KeyValueRepository(preferences, accountInfo, gson);
  }
}
