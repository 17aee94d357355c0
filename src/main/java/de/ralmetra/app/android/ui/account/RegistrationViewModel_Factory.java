/*
 * A Dagger factory that builds RegistrationViewModel from a RegistrationManager, an AccountInfo
 * and a coroutine dispatcher qualified as the default dispatcher. get resolves all three providers
 * on each call and hands them to newInstance, so every call constructs a new view model. create
 * only wraps the providers.
 */
package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.RegistrationManager;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * QualifierMetadata names the DefaultDispatcher qualifier on the dispatcher parameter, and the
 * empty ScopeMetadata marks the binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.DefaultDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<RegistrationManager> registrationManagerProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public RegistrationViewModel_Factory(Provider<RegistrationManager> registrationManagerProvider, Provider<AccountInfo> accountInfoProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.registrationManagerProvider = registrationManagerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // The argument order must match the RegistrationViewModel constructor: manager, then account
    // info, then dispatcher.
    return newInstance(registrationManagerProvider.get(), accountInfoProvider.get(), defaultDispatcherProvider.get());
  }

  public static RegistrationViewModel_Factory create(Provider<RegistrationManager> registrationManagerProvider, Provider<AccountInfo> accountInfoProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new RegistrationViewModel_Factory(registrationManagerProvider, accountInfoProvider, defaultDispatcherProvider);
  }

  // This is a plain constructor call with no providers involved, usable when the three values are
  // already at hand.
  public static RegistrationViewModel newInstance(RegistrationManager registrationManager, AccountInfo accountInfo, CoroutineDispatcher defaultDispatcher) {
    return new RegistrationViewModel(registrationManager, accountInfo, defaultDispatcher);
  }
}
