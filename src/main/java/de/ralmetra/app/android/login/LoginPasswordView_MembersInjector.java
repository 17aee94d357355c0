/*
 * Dagger member injector for LoginPasswordView. It holds providers for AccountManager and
 * LoginService and writes one value from each into the view's package-visible fields.
 * injectMembers asks both providers on every call, and the static methods let other generated code
 * set a single field.
 */
package de.ralmetra.app.android.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.account.AccountManager;

@DaggerGenerated
public final class LoginPasswordView_MembersInjector implements MembersInjector<LoginPasswordView> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<LoginService> loginServiceProvider;

  public LoginPasswordView_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<LoginService> loginServiceProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<LoginPasswordView> create(Provider<AccountManager> accountManagerProvider,
      Provider<LoginService> loginServiceProvider) {
    return new LoginPasswordView_MembersInjector(accountManagerProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(LoginPasswordView instance) {
    // accountManager is set before loginService; whether each get() returns the same instance
    // every time depends on the provider.
    injectAccountManager(instance, accountManagerProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.login.LoginPasswordView.accountManager")
  public static void injectAccountManager(LoginPasswordView instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.login.LoginPasswordView.loginService")
  public static void injectLoginService(LoginPasswordView instance, LoginService loginService) {
    instance.loginService = loginService;
  }
}
