/*
 * Dagger factory that supplies ProfileManager for AccountModule. It stores the module and five
 * Providers, for AccountInfo, the legacy account web service, TimeProvider, ProfileDataStorage and
 * AdMeController. get resolves the five, null-checks the module and hands them to the
 * ProfileManager constructor in that order.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.AdMeController;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.ProfileDataStorage;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.web.account.LegacyAccountWebService;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideProfileManagerFactory implements Factory<ProfileManager> {
  /**
   * Held only for the null check; ProfileManager does not receive it.
   */
  private final AccountModule module;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<LegacyAccountWebService> legacyAccountWebServiceProvider;

  /**
   * TimeProvider is also what AccountModule_ProvideAccountInfoFactory passes to AccountInfo, so
   * ProfileManager can reach a time source both directly and through AccountInfo.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * If bound through the ProfileDataStorage factory, resolving this pulls that factory's own seven
   * dependencies first.
   */
  private final Provider<ProfileDataStorage> profileDataStorageProvider;

  private final Provider<AdMeController> adMeControllerProvider;

  public AccountModule_ProvideProfileManagerFactory(AccountModule module,
      Provider<AccountInfo> accountInfoProvider,
      Provider<LegacyAccountWebService> legacyAccountWebServiceProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ProfileDataStorage> profileDataStorageProvider,
      Provider<AdMeController> adMeControllerProvider) {
    this.module = module;
    this.accountInfoProvider = accountInfoProvider;
    this.legacyAccountWebServiceProvider = legacyAccountWebServiceProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.profileDataStorageProvider = profileDataStorageProvider;
    this.adMeControllerProvider = adMeControllerProvider;
  }

  @Override
  public ProfileManager get() {
    AccountModule module = this.module;
    AccountInfo accountInfo = accountInfoProvider.get();
    LegacyAccountWebService legacyAccountWebService = legacyAccountWebServiceProvider.get();
    TimeProvider timeProvider = timeProviderProvider.get();
    ProfileDataStorage profileDataStorage = profileDataStorageProvider.get();
    AdMeController adMeController = adMeControllerProvider.get();
    // Throws NullPointerException for a null module after the five dependencies exist.
    Objects.requireNonNull(module);
    return new ProfileManager(accountInfo, legacyAccountWebService, timeProvider, profileDataStorage, adMeController);
  }
}
