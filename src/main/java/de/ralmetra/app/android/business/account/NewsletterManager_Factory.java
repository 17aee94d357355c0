/*
 * Dagger factory for NewsletterManager, which uses field injection. The no-arg constructor leaves
 * accountInfo and newsletterWebService null, and the static setters of
 * NewsletterManager_MembersInjector fill them in. create() captures the two providers for later
 * get() calls.
 */
package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.web.newsletter.NewsletterWebService;

import javax.inject.Provider;

/**
 * Dagger factory; the injector obtains NewsletterManager instances through get(), with its
 * injected fields set.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NewsletterManager_Factory implements Factory<NewsletterManager> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<NewsletterWebService> newsletterWebServiceProvider;

  public NewsletterManager_Factory(Provider<AccountInfo> accountInfoProvider,
      Provider<NewsletterWebService> newsletterWebServiceProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.newsletterWebServiceProvider = newsletterWebServiceProvider;
  }

  @Override
  public NewsletterManager get() {
    // Construction must come before injection because the fields live on the instance. A caller
    // using newInstance() alone gets a manager whose fields are still null, so fetchNewsletter()
    // would have no web service to call.
    NewsletterManager instance = newInstance();
    NewsletterManager_MembersInjector.injectAccountInfo(instance, accountInfoProvider.get());
    NewsletterManager_MembersInjector.injectNewsletterWebService(instance, newsletterWebServiceProvider.get());
    return instance;
  }

  public static NewsletterManager_Factory create(Provider<AccountInfo> accountInfoProvider,
      Provider<NewsletterWebService> newsletterWebServiceProvider) {
    return new NewsletterManager_Factory(accountInfoProvider, newsletterWebServiceProvider);
  }

  public static NewsletterManager newInstance() {
    return new NewsletterManager();
  }
}
