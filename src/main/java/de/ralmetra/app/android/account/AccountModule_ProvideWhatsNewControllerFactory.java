/*
 * Builds a WhatsNewController from the SharedPreferences supplied by the provider; each get call
 * yields a new controller after the module null check.
 */
package de.ralmetra.app.android.account;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.splash.WhatsNewController;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideWhatsNewControllerFactory implements Factory<WhatsNewController> {
  private final AccountModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AccountModule_ProvideWhatsNewControllerFactory(AccountModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public WhatsNewController get() {
    // Whatever SharedPreferences object the provider returns is handed straight to the controller,
    // so the binding of that provider decides which preferences the controller reads.
    SharedPreferences preferences = sharedPreferencesProvider.get();
    Objects.requireNonNull(module);
    return new WhatsNewController(preferences);
  }
}
