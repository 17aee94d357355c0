/*
 * Builds LoginViewModelOld instances for Dagger from an AccountManager provider and a
 * DeviceManager provider. get fetches both values and passes them to newInstance, which calls the
 * constructor; create just wraps the two providers in a new factory.
 */
package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.device.DeviceManager;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LoginViewModelOld_Factory implements Factory<LoginViewModelOld> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public LoginViewModelOld_Factory(Provider<AccountManager> accountManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public LoginViewModelOld get() {
    // Each get asks both providers again, AccountManager first and DeviceManager second, and
    // builds a fresh view model from the two values.
    return newInstance(accountManagerProvider.get(), deviceManagerProvider.get());
  }

  public static LoginViewModelOld_Factory create(Provider<AccountManager> accountManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
    // Only stores the providers; nothing is fetched until get runs.
    return new LoginViewModelOld_Factory(accountManagerProvider, deviceManagerProvider);
  }

  public static LoginViewModelOld newInstance(AccountManager accountManager, DeviceManager deviceManager) {
    // Skips the providers and constructs directly from the instances given.
    return new LoginViewModelOld(accountManager, deviceManager);
  }
}
