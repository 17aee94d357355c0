/*
 * Dagger factory for NewsletterViewModel. get resolves the repository provider and then the
 * tracking provider, and passes both to the constructor through newInstance. create only wraps the
 * providers and does not resolve them.
 */
package de.ralmetra.app.android.ui.newsletter;

import de.ralmetra.app.business.repository.NewsletterRepository;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a NewsletterViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsletterViewModel_Factory implements Factory<NewsletterViewModel> {
  private final Provider<NewsletterRepository> repositoryProvider;
  private final Provider<Tracking> trackingProvider;

  public NewsletterViewModel_Factory(Provider<NewsletterRepository> repositoryProvider, Provider<Tracking> trackingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public NewsletterViewModel get() {
    // Builds a new view model on every call, so any reuse has to come from whoever holds the
    // result.
    return newInstance(repositoryProvider.get(), trackingProvider.get());
  }

  public static NewsletterViewModel_Factory create(Provider<NewsletterRepository> repositoryProvider, Provider<Tracking> trackingProvider) {
    return new NewsletterViewModel_Factory(repositoryProvider, trackingProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without
   * providers.
   */
  public static NewsletterViewModel newInstance(NewsletterRepository repository, Tracking tracking) {
    return new NewsletterViewModel(repository, tracking);
  }
}
