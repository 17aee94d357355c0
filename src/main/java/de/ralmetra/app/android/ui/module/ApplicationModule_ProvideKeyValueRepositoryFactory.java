/*
 * Builds a KeyValueRepository on each get() from SharedPreferences, the AccountInfo and a Gson
 * instance. The LotteryManager and SessionDelegate factories in this codebase also take a
 * KeyValueRepository provider, so this constructor's inputs matter to those consumers.
 */
package de.ralmetra.app.android.ui.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.AccountInfo;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideKeyValueRepositoryFactory implements Factory<KeyValueRepository> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideKeyValueRepositoryFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public KeyValueRepository get() {
    ApplicationModule module = this.module;
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    // All three dependencies are fetched before the module check, in the same order as the
    // constructor arguments.
    Gson gson = gsonProvider.get();
    Objects.requireNonNull(module);
    return new KeyValueRepository(sharedPreferences, accountInfo, gson);
  }
}
