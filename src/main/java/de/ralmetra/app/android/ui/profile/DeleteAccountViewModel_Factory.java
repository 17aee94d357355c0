/*
 * Each get() call asks both providers for a value and passes them to newInstance, so every call
 * builds a new DeleteAccountViewModel. The static create and newInstance methods let generated
 * component code build either the factory or the view model directly.
 */
package de.ralmetra.app.android.ui.profile;

import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.ui.system.World;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a DeleteAccountViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<World> worldProvider;

  public DeleteAccountViewModel_Factory(Provider<AccountManager> accountManagerProvider, Provider<World> worldProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.worldProvider = worldProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Providers are read in constructor order, AccountManager before World; whether they return
    // shared instances depends on their bindings.
    return newInstance(accountManagerProvider.get(), worldProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<AccountManager> accountManagerProvider, Provider<World> worldProvider) {
    return new DeleteAccountViewModel_Factory(accountManagerProvider, worldProvider);
  }

  /**
   * Takes plain values rather than providers, for callers that already hold the dependencies.
   */
  public static DeleteAccountViewModel newInstance(AccountManager accountManager, World world) {
    return new DeleteAccountViewModel(accountManager, world);
  }
}
