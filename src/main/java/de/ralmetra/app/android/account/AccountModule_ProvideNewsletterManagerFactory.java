/*
 * Creates a new NewsletterManager on every get call after checking that the module is not null;
 * this factory passes the manager no constructor arguments.
 */
package de.ralmetra.app.android.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideNewsletterManagerFactory implements Factory<NewsletterManager> {
  private final AccountModule module;

  public AccountModule_ProvideNewsletterManagerFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public NewsletterManager get() {
    // Throws NullPointerException when the factory was built with a null module.
    Objects.requireNonNull(module);
    return new NewsletterManager();
  }
}
