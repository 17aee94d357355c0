/*
 * Dagger factory that builds a LoginService from an AccountManager provider and a DeviceManager
 * provider.
 */
package de.ralmetra.app.android.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.device.DeviceManager;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginService_Factory implements Factory {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public LoginService_Factory(
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public Object get() {
    // Each get() call creates a new LoginService with fresh provider values; this factory caches
    // nothing.
    return new LoginService(accountManagerProvider.get(), deviceManagerProvider.get());
  }
}
