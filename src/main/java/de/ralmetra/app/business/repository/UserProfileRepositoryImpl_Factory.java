/*
 * Dagger factory that builds UserProfileRepositoryImpl from a ProfileDataStorage and a
 * CoroutineScope. The scope is the binding qualified as ApplicationScope, and the Singleton scope
 * metadata marks the binding for caching by the component; this class itself constructs a new
 * repository on each get.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.ProfileDataStorage;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("de.ralmetra.toolbox.di.ApplicationScope")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("ALL")
public final class UserProfileRepositoryImpl_Factory implements Factory<UserProfileRepositoryImpl> {
  private final Provider<ProfileDataStorage> dataStorageProvider;

  /**
   * Resolved from the ApplicationScope-qualified CoroutineScope binding, as recorded in the class
   * metadata.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public UserProfileRepositoryImpl_Factory(Provider<ProfileDataStorage> dataStorageProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.dataStorageProvider = dataStorageProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public UserProfileRepositoryImpl get() {
    // Storage is resolved before the scope; both lookups repeat on every call.
    return newInstance(dataStorageProvider.get(), applicationScopeProvider.get());
  }

  public static UserProfileRepositoryImpl_Factory create(Provider<ProfileDataStorage> dataStorageProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new UserProfileRepositoryImpl_Factory(dataStorageProvider, applicationScopeProvider);
  }

  public static UserProfileRepositoryImpl newInstance(ProfileDataStorage dataStorage, CoroutineScope applicationScope) {
    return new UserProfileRepositoryImpl(dataStorage, applicationScope);
  }
}
