package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new facade from the repository its provider supplies at that
 * moment.
 */
@QualifierMetadata({})
@ScopeMetadata
@DaggerGenerated
public final class ContentRepositoryFacade_Factory implements Factory<ContentRepositoryFacade> {
  private final Provider<ContentRepository> repositoryProvider;

  public ContentRepositoryFacade_Factory(Provider<ContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContentRepositoryFacade get() {
    return new ContentRepositoryFacade(repositoryProvider.get());
  }
}
