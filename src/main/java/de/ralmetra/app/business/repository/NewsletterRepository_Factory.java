/*
 * Dagger factory that builds NewsletterRepository from AccountInfo, a NewsletterApi, the
 * LegalsRepository and a UserProfileRepository. Providers are captured unresolved in the
 * constructor and read in that order inside get. No scope is recorded for this binding, so each
 * get yields a new NewsletterRepository that shares whatever scoped dependencies the providers
 * return.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.web.newsletter.api.NewsletterApi;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class NewsletterRepository_Factory implements Factory<NewsletterRepository> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<NewsletterApi> newsletterApiProvider;

  /**
   * Brings in the Singleton-scoped legals repository binding, so separate newsletter repositories
   * can receive the same legals instance when the component caches it.
   */
  private final Provider<LegalsRepository> legalsRepositoryProvider;

  /**
   * Declared by the UserProfileRepository type; which implementation arrives is decided by the
   * component's bindings.
   */
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public NewsletterRepository_Factory(Provider<AccountInfo> accountInfoProvider, Provider<NewsletterApi> newsletterApiProvider, Provider<LegalsRepository> legalsRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.newsletterApiProvider = newsletterApiProvider;
    this.legalsRepositoryProvider = legalsRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public NewsletterRepository get() {
    // Four lookups per call in declaration order, then one constructor call via newInstance.
    return newInstance(accountInfoProvider.get(), newsletterApiProvider.get(), legalsRepositoryProvider.get(), userProfileRepositoryProvider.get());
  }

  public static NewsletterRepository_Factory create(Provider<AccountInfo> accountInfoProvider, Provider<NewsletterApi> newsletterApiProvider, Provider<LegalsRepository> legalsRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new NewsletterRepository_Factory(accountInfoProvider, newsletterApiProvider, legalsRepositoryProvider, userProfileRepositoryProvider);
  }

  /**
   * Positional call mirroring the constructor's parameter order.
   */
  public static NewsletterRepository newInstance(AccountInfo accountInfo, NewsletterApi newsletterApi, LegalsRepository legalsRepository, UserProfileRepository userProfileRepository) {
    return new NewsletterRepository(accountInfo, newsletterApi, legalsRepository, userProfileRepository);
  }
}
