package de.ralmetra.app.android.business.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory; the injector obtains NewsletterManager instances through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsletterManager_Factory implements Factory<NewsletterManager> {
  public NewsletterManager_Factory() {
  }

  @Override
  public NewsletterManager get() {
    return newInstance();
  }

  public static NewsletterManager_Factory create() {
    return new NewsletterManager_Factory();
  }

  public static NewsletterManager newInstance() {
    return new NewsletterManager();
  }
}
