/*
 * Dagger factory that supplies NewsletterManager for AccountModule. It takes no Providers, so get
 * only checks that the module is not null and then calls the no-argument constructor.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.NewsletterManager;

import java.util.Objects;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountModule_ProvideNewsletterManagerFactory implements Factory<NewsletterManager> {
  private final AccountModule module;

  public AccountModule_ProvideNewsletterManagerFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public NewsletterManager get() {
    Objects.requireNonNull(module);
    // A fresh instance is created on each get call.
    return new NewsletterManager();
  }
}
