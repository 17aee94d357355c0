/*
 * Builds ChildrenPresenter instances for Dagger by constructor injection. get() pulls one legals
 * repository, one newsletter repository and one profile manager from the three providers and hands
 * them to newInstance, which passes them to the constructor in that same order. create() is the
 * static entry point that wires up the providers. Nothing is cached here, so every get() asks each
 * provider again and returns a new presenter.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.business.repository.LegalsRepository;
import de.ralmetra.app.business.repository.NewsletterRepository;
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
public final class ChildrenPresenter_Factory implements Factory<ChildrenPresenter> {
  // Held as a provider, not a value, so the lookup waits until get() runs.
  private final Provider<LegalsRepository> legalsRepositoryProvider;

  private final Provider<NewsletterRepository> newsletterRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public ChildrenPresenter_Factory(Provider<LegalsRepository> legalsRepositoryProvider, Provider<NewsletterRepository> newsletterRepositoryProvider, Provider<ProfileManager> profileManagerProvider) {
    this.legalsRepositoryProvider = legalsRepositoryProvider;
    this.newsletterRepositoryProvider = newsletterRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public ChildrenPresenter get() {
    // The providers are queried left to right on each call, and the argument order must match the
    // constructor's parameters.
    return newInstance(legalsRepositoryProvider.get(), newsletterRepositoryProvider.get(), profileManagerProvider.get());
  }

  public static ChildrenPresenter_Factory create(Provider<LegalsRepository> legalsRepositoryProvider, Provider<NewsletterRepository> newsletterRepositoryProvider, Provider<ProfileManager> profileManagerProvider) {
    return new ChildrenPresenter_Factory(legalsRepositoryProvider, newsletterRepositoryProvider, profileManagerProvider);
  }

  public static ChildrenPresenter newInstance(LegalsRepository legalsRepository, NewsletterRepository newsletterRepository, ProfileManager profileManager) {
    return new ChildrenPresenter(legalsRepository, newsletterRepository, profileManager);
  }
}
