/*
 * Assembles a SessionDelegate on each get() from a KeyValueRepository, the AccountInfo and a
 * TimeProvider. The KeyValueRepository type is the one
 * ApplicationModule_ProvideKeyValueRepositoryFactory builds, partly from AccountInfo, so this
 * delegate can meet AccountInfo both directly and through the repository.
 */
package de.ralmetra.app.android.ui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.KeyValueRepository;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.SessionDelegate;
import de.ralmetra.app.android.business.persistence.TimeProvider;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideSessionDelegateFactory implements Factory<SessionDelegate> {
  private final ApplicationModule module;

  private final Provider<KeyValueRepository> keyValueRepositoryProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public ApplicationModule_ProvideSessionDelegateFactory(ApplicationModule module,
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public SessionDelegate get() {
    ApplicationModule module = this.module;
    KeyValueRepository keyValueRepository = keyValueRepositoryProvider.get();
    AccountInfo accountInfo = accountInfoProvider.get();
    // All three values are fetched before the module check and passed to the constructor in the
    // order fetched.
    TimeProvider timeProvider = timeProviderProvider.get();
    Objects.requireNonNull(module);
    return new SessionDelegate(keyValueRepository, accountInfo, timeProvider);
  }
}
