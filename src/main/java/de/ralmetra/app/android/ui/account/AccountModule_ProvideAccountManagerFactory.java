/*
 * Dagger factory that supplies AccountManager for AccountModule. It keeps the module plus nine
 * Providers, including AccountInfo, the legacy account web service, the device and push managers,
 * QrCodeManager, AccountDataStorage, LegalNoteManager and SessionDelegate. get resolves all nine
 * in declaration order, null-checks the module and calls the AccountManager constructor with the
 * values in that same order.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.business.account.AccountDataStorage;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.SessionDelegate;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.device.DeviceManager;
import de.ralmetra.app.android.business.web.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.android.ui.wallet.QrCodeManager;
import de.ralmetra.app.android.web.account.LegacyAccountWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  /**
   * Held only so get can reject a null module; AccountManager never receives it.
   */
  private final AccountModule module;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<LegacyAccountWebService> legacyAccountWebServiceProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider;

  private final Provider<QrCodeManager> qrCodeManagerProvider;

  /**
   * If this is bound through AccountModule_ProvideAccountDataStorageFactory, that storage also
   * takes AccountInfo, so AccountManager depends on AccountInfo twice; whether both are one
   * instance depends on the binding's scope.
   */
  private final Provider<AccountDataStorage> accountDataStorageProvider;

  private final Provider<PushManager> pushManagerProvider;

  /**
   * LegalNoteManager, as built by its AccountModule factory, also wraps the legacy account web
   * service type used here.
   */
  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<SessionDelegate> sessionDelegateProvider;

  public AccountModule_ProvideAccountManagerFactory(AccountModule module,
      Provider<AccountInfo> accountInfoProvider,
      Provider<LegacyAccountWebService> legacyAccountWebServiceProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider,
      Provider<QrCodeManager> qrCodeManagerProvider,
      Provider<AccountDataStorage> accountDataStorageProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<LegalNoteManager> legalNoteManagerProvider,
      Provider<SessionDelegate> sessionDelegateProvider) {
    this.module = module;
    this.accountInfoProvider = accountInfoProvider;
    this.legacyAccountWebServiceProvider = legacyAccountWebServiceProvider;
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
    // Providers are called one after another in field order; a Provider that throws stops get
    // before the module check and before AccountManager is built.
    AccountInfo accountInfo = accountInfoProvider.get();
    LegacyAccountWebService legacyAccountWebService = legacyAccountWebServiceProvider.get();
    DeviceManager deviceManager = deviceManagerProvider.get();
    ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor = errorHandlingRequestInterceptorProvider.get();
    QrCodeManager qrCodeManager = qrCodeManagerProvider.get();
    AccountDataStorage accountDataStorage = accountDataStorageProvider.get();
    PushManager pushManager = pushManagerProvider.get();
    LegalNoteManager legalNoteManager = legalNoteManagerProvider.get();
    SessionDelegate sessionDelegate = sessionDelegateProvider.get();
    // Throws NullPointerException for a null module, but only after all nine dependencies exist.
    Objects.requireNonNull(module);
    // All nine argument types differ, so a call in the wrong order does not compile.
    return new AccountManager(accountInfo, legacyAccountWebService, deviceManager, errorHandlingRequestInterceptor, qrCodeManager, accountDataStorage, pushManager, legalNoteManager, sessionDelegate);
  }
}
