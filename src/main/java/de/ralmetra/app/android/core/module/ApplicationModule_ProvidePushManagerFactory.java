/*
 * Produces a PushManager from a context, account info and shared preferences, all resolved through
 * providers each time get() runs. The module is only null-checked, so every call yields a new
 * PushManager built from whatever the providers return at that moment.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.PushManager;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvidePushManagerFactory implements Factory<PushManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvidePushManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PushManager get() {
    // Resolution order is context, account info, preferences; a null module is detected only after
    // all three, raising NullPointerException.
    Context context = contextProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    Objects.requireNonNull(module);
    return new PushManager(context, accountInfo, preferences);
  }
}
