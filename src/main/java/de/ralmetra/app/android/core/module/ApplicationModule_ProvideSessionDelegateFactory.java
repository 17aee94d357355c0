/*
 * Combines a KeyValueRepository, account info and a TimeProvider into a new SessionDelegate on
 * each get() call. The three inputs come from providers, so the delegate receives whatever
 * repository and clock those providers supply; the module is null-checked but not otherwise used.
 */
package de.ralmetra.app.android.core.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.core.TimeProvider;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideSessionDelegateFactory implements Factory<SessionDelegate> {
  private final ApplicationModule module;

  private final Provider<KeyValueRepository> repositoryProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public ApplicationModule_ProvideSessionDelegateFactory(ApplicationModule module,
      Provider<KeyValueRepository> repositoryProvider, Provider<AccountInfo> accountInfoProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public SessionDelegate get() {
    // All three providers are queried before the module check, so a null module throws
    // NullPointerException only after each provider's get() has run.
    KeyValueRepository repository = repositoryProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    TimeProvider timeProvider = timeProviderProvider.get();
    Objects.requireNonNull(module);
    return new SessionDelegate(repository, accountInfo, timeProvider);
  }
}
