/*
 * get pulls one repository from the provider and passes it to newInstance, which builds a new
 * RemoteConfigViewModel every time. create wraps the provider. The empty ScopeMetadata records no
 * scope, so no instance is reused here.
 */
package de.ralmetra.app.android.ui.settings;

import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a RemoteConfigViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigViewModel_Factory implements Factory<RemoteConfigViewModel> {
  private final Provider<RsmFamilyAndFriendsRepository> repositoryProvider;

  public RemoteConfigViewModel_Factory(Provider<RsmFamilyAndFriendsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteConfigViewModel get() {
    // Each call produces a separate view model, which may also get a different repository
    // depending on that binding's scope.
    return newInstance(repositoryProvider.get());
  }

  public static RemoteConfigViewModel_Factory create(Provider<RsmFamilyAndFriendsRepository> repositoryProvider) {
    return new RemoteConfigViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a repository that is already at hand.
   */
  public static RemoteConfigViewModel newInstance(RsmFamilyAndFriendsRepository repository) {
    return new RemoteConfigViewModel(repository);
  }
}
