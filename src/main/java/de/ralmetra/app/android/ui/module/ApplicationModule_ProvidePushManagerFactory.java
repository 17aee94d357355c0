/*
 * Constructs a PushManager from a Context, AccountInfo, SharedPreferences, a
 * RemoteConfigRepository and a long value. Each input is taken from its provider on every get().
 * The long arrives boxed from a Provider<Long> and is unboxed before construction.
 */
package de.ralmetra.app.android.ui.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.business.RemoteConfigRepository;
import de.ralmetra.app.android.business.account.AccountInfo;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvidePushManagerFactory implements Factory<PushManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Boxed Long used for the final PushManager constructor argument.
   */
  private final Provider<Long> longProvider;

  public ApplicationModule_ProvidePushManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<Long> longProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.longProvider = longProvider;
  }

  @Override
  public PushManager get() {
    ApplicationModule module = this.module;
    Context context = contextProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    RemoteConfigRepository remoteConfigRepository = remoteConfigRepositoryProvider.get();
    // Unboxing with longValue() throws NullPointerException if the provider returns null, and that
    // happens before the module check below; for example, a provider returning 5000L passes the
    // primitive 5000 to PushManager.
    long longValue = longProvider.get().longValue();
    Objects.requireNonNull(module);
    return new PushManager(context, accountInfo, sharedPreferences, remoteConfigRepository, longValue);
  }
}
