/*
 * Dagger factory for BabyweltContentViewModel: get pulls a ContentRepositoryImpl from the provider
 * and passes it to newInstance, which calls the view model's constructor.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.repository.ContentRepositoryImpl;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BabyweltContentViewModel_Factory implements Factory<BabyweltContentViewModel> {
  private final Provider<ContentRepositoryImpl> repositoryProvider;

  public BabyweltContentViewModel_Factory(Provider<ContentRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BabyweltContentViewModel get() {
    // Each get call constructs a new view model, because this factory keeps no instance of its
    // own.
    return newInstance(repositoryProvider.get());
  }

  public static BabyweltContentViewModel_Factory create(Provider<ContentRepositoryImpl> repositoryProvider) {
    return new BabyweltContentViewModel_Factory(repositoryProvider);
  }

  // Static construction path for callers that already hold a repository and have no provider to
  // pass.
  public static BabyweltContentViewModel newInstance(ContentRepositoryImpl repository) {
    return new BabyweltContentViewModel(repository);
  }
}
