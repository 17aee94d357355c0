/*
 * Dagger factory that builds a ContentRepositoryFacade from a provided ContentRepository.
 */
package de.ralmetra.app.android.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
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
public final class ContentRepositoryFacade_Factory implements Factory<ContentRepositoryFacade> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public ContentRepositoryFacade_Factory(Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public ContentRepositoryFacade get() {
    // Calls the provider and the facade constructor on every get, so each call returns a new
    // facade. The scope metadata is empty.
    return newInstance(contentRepositoryProvider.get());
  }

  // create is equivalent to the constructor and only wraps new.
  public static ContentRepositoryFacade_Factory create(Provider<ContentRepository> contentRepositoryProvider) {
    return new ContentRepositoryFacade_Factory(contentRepositoryProvider);
  }

  // Constructs the facade directly from a repository already at hand, bypassing the provider.
  public static ContentRepositoryFacade newInstance(ContentRepository contentRepository) {
    return new ContentRepositoryFacade(contentRepository);
  }
}
