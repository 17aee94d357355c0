/*
 * Sets NewsletterManager's two public injected fields in one of two ways. injectMembers() draws
 * one value from each stored provider. The static inject methods take ready values and are also
 * called by NewsletterManager_Factory.get(). The fields are written directly, so they must stay
 * non-private for these setters to compile.
 */
package de.ralmetra.app.android.business.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.web.newsletter.NewsletterWebService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NewsletterManager_MembersInjector implements MembersInjector<NewsletterManager> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<NewsletterWebService> newsletterWebServiceProvider;

  public NewsletterManager_MembersInjector(Provider<AccountInfo> accountInfoProvider,
      Provider<NewsletterWebService> newsletterWebServiceProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.newsletterWebServiceProvider = newsletterWebServiceProvider;
  }

  public static MembersInjector<NewsletterManager> create(Provider<AccountInfo> accountInfoProvider,
      Provider<NewsletterWebService> newsletterWebServiceProvider) {
    return new NewsletterManager_MembersInjector(accountInfoProvider, newsletterWebServiceProvider);
  }

  @Override
  public void injectMembers(NewsletterManager instance) {
    // Each call resolves the providers again, so injecting the same manager twice may replace both
    // fields with new values.
    injectAccountInfo(instance, accountInfoProvider.get());
    injectNewsletterWebService(instance, newsletterWebServiceProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.business.account.NewsletterManager.accountInfo")
  public static void injectAccountInfo(NewsletterManager instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.business.account.NewsletterManager.newsletterWebService")
  public static void injectNewsletterWebService(NewsletterManager instance,
      NewsletterWebService newsletterWebService) {
    instance.newsletterWebService = newsletterWebService;
  }
}
