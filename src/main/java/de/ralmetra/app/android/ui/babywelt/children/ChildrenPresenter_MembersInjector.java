/*
 * Dagger MembersInjector for ChildrenPresenter's three injected fields: the legals repository, the
 * newsletter manager and the profile manager. injectMembers takes one instance from each provider,
 * in the order legals, newsletter, profile, and assigns each through its static setter. The
 * setters let other code set a single field by hand.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.LegalsRepository;
import de.ralmetra.app.android.business.account.NewsletterManager;
import de.ralmetra.app.android.business.account.ProfileManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ChildrenPresenter_MembersInjector implements MembersInjector<ChildrenPresenter> {
  /**
   * Each provider's get() is called once per injectMembers call, so how the binding is scoped
   * decides whether instances are shared between presenters.
   */
  private final Provider<LegalsRepository> legalsRepositoryProvider;
  private final Provider<NewsletterManager> newsletterManagerProvider;
  private final Provider<ProfileManager> profileManagerProvider;

  public ChildrenPresenter_MembersInjector(Provider<LegalsRepository> legalsRepositoryProvider,
      Provider<NewsletterManager> newsletterManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.legalsRepositoryProvider = legalsRepositoryProvider;
    this.newsletterManagerProvider = newsletterManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public void injectMembers(ChildrenPresenter instance) {
    injectLegalsRepository(instance, legalsRepositoryProvider.get());
    injectNewsletterManager(instance, newsletterManagerProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
  }

  /**
   * Like the other two setters, this writes the field directly, so these fields must stay
   * non-private and in this package.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.ChildrenPresenter.legalsRepository")
  public static void injectLegalsRepository(ChildrenPresenter instance,
      LegalsRepository legalsRepository) {
    instance.legalsRepository = legalsRepository;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.ChildrenPresenter.newsletterManager")
  public static void injectNewsletterManager(ChildrenPresenter instance,
      NewsletterManager newsletterManager) {
    instance.newsletterManager = newsletterManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.ChildrenPresenter.profileManager")
  public static void injectProfileManager(ChildrenPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
