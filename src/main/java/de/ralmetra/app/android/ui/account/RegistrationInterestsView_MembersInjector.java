/*
 * Fills the newsletterRepository field of a RegistrationInterestsView. The constructor and
 * create() only keep the provider, and injectMembers resolves it once per call and writes the
 * result straight into the view's field, which therefore must not be private.
 */
package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.business.repository.NewsletterRepository;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationInterestsView_MembersInjector implements MembersInjector<RegistrationInterestsView> {
  private final Provider<NewsletterRepository> newsletterRepositoryProvider;

  public RegistrationInterestsView_MembersInjector(Provider<NewsletterRepository> newsletterRepositoryProvider) {
    this.newsletterRepositoryProvider = newsletterRepositoryProvider;
  }

  public static MembersInjector<RegistrationInterestsView> create(Provider<NewsletterRepository> newsletterRepositoryProvider) {
    return new RegistrationInterestsView_MembersInjector(newsletterRepositoryProvider);
  }

  @Override
  public void injectMembers(RegistrationInterestsView instance) {
    // A new get() happens for each view that is injected; sharing depends on the repository's
    // scope.
    injectNewsletterRepository(instance, newsletterRepositoryProvider.get());
  }

    public static void injectNewsletterRepository(RegistrationInterestsView instance,
                                                  NewsletterRepository newsletterRepository) {
        instance.newsletterRepository = newsletterRepository;
    }
}
