package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.business.repository.NewsletterRepository;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationInterestsView_MembersInjector implements MembersInjector<RegistrationInterestsView> {
    /**
     * Writes the field directly, so newsletterRepository must stay non-private on
     * RegistrationInterestsView.
     */
    public static void injectNewsletterRepository(RegistrationInterestsView instance,
                                                  NewsletterRepository newsletterRepository) {
        instance.newsletterRepository = newsletterRepository;
    }
}
