/*
 * Supplies ProfileManager objects from the account info, the legacy account API and a
 * ProfileDataStorage. get resolves the three providers in constructor order on every call. The
 * scope metadata names javax.inject.Singleton, while the storage it receives comes from an
 * unscoped binding, so a new storage is built each time this factory's get runs.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.web.rx2.LegacyAccountApi;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProfileManager_Factory implements Factory<ProfileManager> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<LegacyAccountApi> legacyAccountApiProvider;

  /**
   * Resolving this provider builds a fresh ProfileDataStorage with its seven dependencies.
   */
  private final Provider<ProfileDataStorage> profileDataStorageProvider;

  public ProfileManager_Factory(Provider<AccountInfo> accountInfoProvider, Provider<LegacyAccountApi> legacyAccountApiProvider, Provider<ProfileDataStorage> profileDataStorageProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.legacyAccountApiProvider = legacyAccountApiProvider;
    this.profileDataStorageProvider = profileDataStorageProvider;
  }

  @Override
  public ProfileManager get() {
    // The three argument types differ, so a mismatch with the constructor fails to compile.
    return newInstance(accountInfoProvider.get(), legacyAccountApiProvider.get(), profileDataStorageProvider.get());
  }

  public static ProfileManager_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<LegacyAccountApi> legacyAccountApiProvider, Provider<ProfileDataStorage> profileDataStorageProvider) {
    return new ProfileManager_Factory(accountInfoProvider, legacyAccountApiProvider, profileDataStorageProvider);
  }

  /**
   * Lets callers that already hold the three values skip the providers.
   */
  public static ProfileManager newInstance(AccountInfo accountInfo, LegacyAccountApi legacyAccountApi, ProfileDataStorage profileDataStorage) {
    return new ProfileManager(accountInfo, legacyAccountApi, profileDataStorage);
  }
}
