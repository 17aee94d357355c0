/*
 * Builds ForgotPasswordViewModel instances for Dagger, taking an AccountManager from a provider at
 * build time; create wraps a provider in a new factory, and newInstance is the plain constructor
 * call that get also uses.
 */
package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.AccountManager;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AccountManager> accountManagerProvider;

  public ForgotPasswordViewModel_Factory(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // The provider is asked again on every call, so each get builds a new view model with whatever
    // AccountManager the binding supplies at that moment.
    return newInstance(accountManagerProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<AccountManager> accountManagerProvider) {
    return new ForgotPasswordViewModel_Factory(accountManagerProvider);
  }

  public static ForgotPasswordViewModel newInstance(AccountManager accountManager) {
    return new ForgotPasswordViewModel(accountManager);
  }
}
