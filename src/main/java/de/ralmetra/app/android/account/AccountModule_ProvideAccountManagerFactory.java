/*
 * Supplies AccountManager instances: each get call pulls all ten dependencies from their providers
 * and passes them, in constructor order, to a new AccountManager. Because that constructor
 * registers callbacks on the interceptor it receives, every get call hands that interceptor an
 * auth-error action and a logout Completable belonging to the new instance. The module serves only
 * for a non-null check.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.auth.AuthenticationManager;
import de.ralmetra.app.android.core.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.device.DeviceManager;
import de.ralmetra.app.android.wallet.QrCodeManager;
import de.ralmetra.app.android.webservices.AccountWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AccountModule module;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AccountWebService> accountWebServiceProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Used only during construction: AccountManager keeps no field for the interceptor but registers
   * its callbacks on it.
   */
  private final Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider;

  private final Provider<QrCodeManager> qrCodeManagerProvider;

  private final Provider<AccountDataStorage> accountDataStorageProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<SessionDelegate> sessionDelegateProvider;

  public AccountModule_ProvideAccountManagerFactory(AccountModule module,
      Provider<AccountInfo> accountInfoProvider,
      Provider<AccountWebService> accountWebServiceProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider,
      Provider<QrCodeManager> qrCodeManagerProvider,
      Provider<AccountDataStorage> accountDataStorageProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<LegalNoteManager> legalNoteManagerProvider,
      Provider<SessionDelegate> sessionDelegateProvider) {
    this.module = module;
    this.accountInfoProvider = accountInfoProvider;
    this.accountWebServiceProvider = accountWebServiceProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.errorHandlingRequestInterceptorProvider = errorHandlingRequestInterceptorProvider;
    this.qrCodeManagerProvider = qrCodeManagerProvider;
    this.accountDataStorageProvider = accountDataStorageProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
  }

  @Override
  public AccountManager get() {
    AccountModule module = this.module;
    // Providers are queried in constructor order; an exception from one stops the rest from being
    // queried, and no manager is built.
    AccountInfo accountInfo = accountInfoProvider.get();
    AccountWebService accountWebService = accountWebServiceProvider.get();
    AuthenticationManager authenticationManager = authenticationManagerProvider.get();
    DeviceManager deviceManager = deviceManagerProvider.get();
    ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor = errorHandlingRequestInterceptorProvider.get();
    QrCodeManager qrCodeManager = qrCodeManagerProvider.get();
    AccountDataStorage accountDataStorage = accountDataStorageProvider.get();
    PushManager pushManager = pushManagerProvider.get();
    LegalNoteManager legalNoteManager = legalNoteManagerProvider.get();
    SessionDelegate sessionDelegate = sessionDelegateProvider.get();
    // The module check runs after all ten dependencies have been obtained.
    Objects.requireNonNull(module);
    // All ten parameter types differ, so an argument passed out of order fails to compile.
    return new AccountManager(accountInfo, accountWebService, authenticationManager, deviceManager, errorHandlingRequestInterceptor, qrCodeManager, accountDataStorage, pushManager, legalNoteManager, sessionDelegate);
  }
}
