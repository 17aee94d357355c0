/*
 * Supplies PushManager objects to the dependency graph from eight providers. Nothing is resolved
 * when the factory is built. get queries every provider in the order of PushManager's constructor
 * parameters and passes the values on through newInstance. The qualifier metadata lists the Hilt
 * application context qualifier and an application scope qualifier, so the Context and
 * CoroutineScope come from those qualified bindings rather than from any Context or scope. The
 * singleton scope metadata describes the binding, while get itself makes a new manager each time.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import android.content.Context;
import android.content.SharedPreferences;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.device.DeviceManager;
import de.ralmetra.app.core.consent.ConsentController;
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import de.ralmetra.app.integration.dorsalin.DorsalinFacade;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope"})
@DaggerGenerated
public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<Context> contextProvider;

  // SharedPreferences is taken as its own binding, separate from the key-value store that other
  // classes here use.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // The same repository type is also injected into MaintenanceAwareActivity and
  // WatchReturnStampUrl; whether they share one instance depends on its binding, not on this
  // factory.
  private final Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider;

  // DeviceManager is also handed to AccountManager, so push handling and account handling see the
  // same binding.
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<ConsentController> consentControllerProvider;

  private final Provider<DorsalinFacade> dorsalinFacadeProvider;

  public PushManager_Factory(Provider<AccountInfo> accountInfoProvider, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<DeviceManager> deviceManagerProvider, Provider<CoroutineScope> scopeProvider, Provider<ConsentController> consentControllerProvider, Provider<DorsalinFacade> dorsalinFacadeProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.familyAndFriendsRepositoryProvider = familyAndFriendsRepositoryProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.scopeProvider = scopeProvider;
    this.consentControllerProvider = consentControllerProvider;
    this.dorsalinFacadeProvider = dorsalinFacadeProvider;
  }

  @Override
  public PushManager get() {
    // All eight argument types differ, so a mismatch with PushManager's constructor shows up as a
    // compile error rather than as swapped values. A provider that throws stops construction
    // before the later ones are queried.
    return newInstance(accountInfoProvider.get(), contextProvider.get(), sharedPreferencesProvider.get(), familyAndFriendsRepositoryProvider.get(), deviceManagerProvider.get(), scopeProvider.get(), consentControllerProvider.get(), dorsalinFacadeProvider.get());
  }

  // create only wraps the providers; the first lookups happen at the first get.
  public static PushManager_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<RsmFamilyAndFriendsRepository> familyAndFriendsRepositoryProvider, Provider<DeviceManager> deviceManagerProvider, Provider<CoroutineScope> scopeProvider, Provider<ConsentController> consentControllerProvider, Provider<DorsalinFacade> dorsalinFacadeProvider) {
    return new PushManager_Factory(accountInfoProvider, contextProvider, sharedPreferencesProvider, familyAndFriendsRepositoryProvider, deviceManagerProvider, scopeProvider, consentControllerProvider, dorsalinFacadeProvider);
  }

  // Calls the constructor directly, for code that already holds all eight values.
  public static PushManager newInstance(AccountInfo accountInfo, Context context, SharedPreferences sharedPreferences, RsmFamilyAndFriendsRepository familyAndFriendsRepository, DeviceManager deviceManager, CoroutineScope scope, ConsentController consentController, DorsalinFacade dorsalinFacade) {
    return new PushManager(accountInfo, context, sharedPreferences, familyAndFriendsRepository, deviceManager, scope, consentController, dorsalinFacade);
  }
}
