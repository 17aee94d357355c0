/*
 * Builds a SavingsViewModel by passing the repository from its provider to the constructor. Each
 * call to get fetches a repository and creates a fresh view model.
 */
package de.ralmetra.app.android.ui.savings;

import de.ralmetra.app.business.repository.SavingsRepositoryImpl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a SavingsViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsViewModel_Factory implements Factory<SavingsViewModel> {
  private final Provider<SavingsRepositoryImpl> repositoryProvider;

  public SavingsViewModel_Factory(Provider<SavingsRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SavingsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SavingsViewModel_Factory create(Provider<SavingsRepositoryImpl> repositoryProvider) {
    return new SavingsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that creates the view model from a repository already obtained; get uses it.
   */
  public static SavingsViewModel newInstance(SavingsRepositoryImpl repository) {
    return new SavingsViewModel(repository);
  }
}
