/*
 * Dagger factory that builds GetCatalogs from a HomeRepository provider. The constructor and
 * create only store the provider; get() asks it for a repository on each call, so every get()
 * returns a new GetCatalogs.
 */
package de.ralmetra.app.android.domain.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.repository.HomeRepository;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCatalogs_Factory implements Factory<GetCatalogs> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetCatalogs_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCatalogs get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCatalogs_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new GetCatalogs_Factory(repositoryProvider);
  }

  /**
   * Builds straight from a repository already in hand, without going through any provider.
   */
  public static GetCatalogs newInstance(HomeRepository repository) {
    return new GetCatalogs(repository);
  }
}
