/*
 * Builds LoginViewModel instances for Dagger from three providers: AccountManager, a
 * CoroutineDispatcher and World. get fetches one value from each and passes them to newInstance,
 * which calls the constructor; create only wraps the providers in a new factory.
 */
package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.ui.system.World;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that a dependency here is bound under the IoDispatcher qualifier,
 * so a plain CoroutineDispatcher binding would not satisfy it.
 */
@ScopeMetadata
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<World> worldProvider;

  // Only stores the three providers; no value is fetched until get runs.
  public LoginViewModel_Factory(Provider<AccountManager> accountManagerProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<World> worldProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.worldProvider = worldProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are asked in constructor-argument order, AccountManager, dispatcher, then World,
    // on every call, so each get builds a new view model; if a later provider throws, no view
    // model is built.
    return newInstance(accountManagerProvider.get(), coroutineDispatcherProvider.get(), worldProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AccountManager> accountManagerProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<World> worldProvider) {
    return new LoginViewModel_Factory(accountManagerProvider, coroutineDispatcherProvider, worldProvider);
  }

  public static LoginViewModel newInstance(AccountManager accountManager, CoroutineDispatcher coroutineDispatcher, World world) {
    // Skips the providers and takes the three instances as given.
    return new LoginViewModel(accountManager, coroutineDispatcher, world);
  }
}
