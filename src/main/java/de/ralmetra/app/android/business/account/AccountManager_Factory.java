/*
 * Supplies AccountManager objects to the dependency graph from twelve providers, covering account
 * state, two account API clients, device and QR code handling, account and profile storage, legal
 * notes, the session delegate, shopping and a set of auth lifecycle listeners. The constructor
 * only stores the providers. get resolves all of them in constructor order and builds the manager
 * through newInstance. The scope metadata names javax.inject.Singleton, but this factory does no
 * caching; AccountRepository's factory takes an AccountManager provider, so that repository builds
 * on whatever manager the graph supplies.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.device.DeviceManager;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.ui.wallet.QrCodeManager;
import de.ralmetra.app.business.factory.UserProfileFactory;
import de.ralmetra.app.core.auth.AuthLifecycleAware;
import de.ralmetra.app.web.account.api.AccountApi;
import de.ralmetra.app.web.interceptor.ErrorHandlingRequestInterceptor;
import de.ralmetra.app.web.rx2.LegacyAccountApi;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountManager_Factory implements Factory<AccountManager> {
  /**
   * Resolved from AccountInfo's singleton-scoped binding when the graph keeps one instance, shared
   * with the session delegate and the storages.
   */
  private final Provider<AccountInfo> accountInfoProvider;

  /**
   * Both the current and the legacy account API are injected, each through its own provider.
   */
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<LegacyAccountApi> legacyAccountApiProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * The same interceptor type is handed to PhantomTokenRepository, so the two classes receive one
   * binding.
   */
  private final Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider;

  private final Provider<QrCodeManager> qrCodeManagerProvider;

  /**
   * AccountDataStorage is unscoped according to its own factory, so this manager may hold a
   * storage object distinct from ones injected elsewhere.
   */
  private final Provider<AccountDataStorage> accountDataStorageProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  /**
   * SessionDelegate is built from the key-value store and AccountInfo, so the manager also reaches
   * account state through it.
   */
  private final Provider<SessionDelegate> sessionDelegateProvider;

  private final Provider<UserProfileFactory> userProfileFactoryProvider;

  private final Provider<ShoppingManager> shoppingManagerProvider;

  /**
   * A provider of the whole Set, so the manager receives every AuthLifecycleAware bound into that
   * set at the moment get runs, not a single listener.
   */
  private final Provider<java.util.Set<AuthLifecycleAware>> authLifecycleAwaresProvider;

  public AccountManager_Factory(Provider<AccountInfo> accountInfoProvider, Provider<AccountApi> accountApiProvider, Provider<LegacyAccountApi> legacyAccountApiProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider, Provider<QrCodeManager> qrCodeManagerProvider, Provider<AccountDataStorage> accountDataStorageProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<SessionDelegate> sessionDelegateProvider, Provider<UserProfileFactory> userProfileFactoryProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<java.util.Set<AuthLifecycleAware>> authLifecycleAwaresProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.accountApiProvider = accountApiProvider;
    this.legacyAccountApiProvider = legacyAccountApiProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.errorHandlingRequestInterceptorProvider = errorHandlingRequestInterceptorProvider;
    this.qrCodeManagerProvider = qrCodeManagerProvider;
    this.accountDataStorageProvider = accountDataStorageProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
    this.userProfileFactoryProvider = userProfileFactoryProvider;
    this.shoppingManagerProvider = shoppingManagerProvider;
    this.authLifecycleAwaresProvider = authLifecycleAwaresProvider;
  }

  @Override
  public AccountManager get() {
    // All twelve argument types differ, so a mismatch with AccountManager's constructor fails to
    // compile rather than passing a value to the wrong slot. A provider that throws stops
    // construction before the later ones run.
    return newInstance(accountInfoProvider.get(), accountApiProvider.get(), legacyAccountApiProvider.get(), deviceManagerProvider.get(), errorHandlingRequestInterceptorProvider.get(), qrCodeManagerProvider.get(), accountDataStorageProvider.get(), legalNoteManagerProvider.get(), sessionDelegateProvider.get(), userProfileFactoryProvider.get(), shoppingManagerProvider.get(), authLifecycleAwaresProvider.get());
  }

  /**
   * Only wraps the providers; the first get does the lookups.
   */
  public static AccountManager_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<AccountApi> accountApiProvider, Provider<LegacyAccountApi> legacyAccountApiProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ErrorHandlingRequestInterceptor> errorHandlingRequestInterceptorProvider, Provider<QrCodeManager> qrCodeManagerProvider, Provider<AccountDataStorage> accountDataStorageProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<SessionDelegate> sessionDelegateProvider, Provider<UserProfileFactory> userProfileFactoryProvider, Provider<ShoppingManager> shoppingManagerProvider, Provider<java.util.Set<AuthLifecycleAware>> authLifecycleAwaresProvider) {
    return new AccountManager_Factory(accountInfoProvider, accountApiProvider, legacyAccountApiProvider, deviceManagerProvider, errorHandlingRequestInterceptorProvider, qrCodeManagerProvider, accountDataStorageProvider, legalNoteManagerProvider, sessionDelegateProvider, userProfileFactoryProvider, shoppingManagerProvider, authLifecycleAwaresProvider);
  }

  /**
   * Calls the constructor directly for code that already holds all twelve dependencies.
   */
  public static AccountManager newInstance(AccountInfo accountInfo, AccountApi accountApi, LegacyAccountApi legacyAccountApi, DeviceManager deviceManager, ErrorHandlingRequestInterceptor errorHandlingRequestInterceptor, QrCodeManager qrCodeManager, AccountDataStorage accountDataStorage, LegalNoteManager legalNoteManager, SessionDelegate sessionDelegate, UserProfileFactory userProfileFactory, ShoppingManager shoppingManager, java.util.Set<AuthLifecycleAware> authLifecycleAwares) {
    return new AccountManager(accountInfo, accountApi, legacyAccountApi, deviceManager, errorHandlingRequestInterceptor, qrCodeManager, accountDataStorage, legalNoteManager, sessionDelegate, userProfileFactory, shoppingManager, authLifecycleAwares);
  }
}
