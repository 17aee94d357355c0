/*
 * Builds a MorePresenter by pulling a profile manager, a home repository and a remote config
 * repository from their providers and passing them to the constructor. create() only stores the
 * providers. Each get() asks all three for a value and calls newInstance, so the factory keeps no
 * presenter of its own.
 */
package de.ralmetra.app.android.ui.more;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.business.repository.HomeRepositoryImpl;
import de.ralmetra.app.business.repository.RemoteConfigRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a MorePresenter from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MorePresenter_Factory implements Factory<MorePresenter> {
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<HomeRepositoryImpl> homeRepositoryProvider;
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public MorePresenter_Factory(Provider<ProfileManager> profileManagerProvider, Provider<HomeRepositoryImpl> homeRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public MorePresenter get() {
    // Providers are read in constructor order; if one of them throws, the call ends before any
    // presenter exists.
    return newInstance(profileManagerProvider.get(), homeRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static MorePresenter_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<HomeRepositoryImpl> homeRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new MorePresenter_Factory(profileManagerProvider, homeRepositoryProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Lets code that already holds the three values build the presenter without going through
   * providers.
   */
  public static MorePresenter newInstance(ProfileManager profileManager, HomeRepositoryImpl homeRepository, RemoteConfigRepository remoteConfigRepository) {
    return new MorePresenter(profileManager, homeRepository, remoteConfigRepository);
  }
}
