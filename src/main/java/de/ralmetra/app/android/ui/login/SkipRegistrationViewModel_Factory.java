/*
 * Builds SkipRegistrationViewModel instances for Dagger from two providers, one for
 * FetchLegalNotes and one for CreateAAccount. The static create stores both providers, get pulls a
 * value from each on every call, and newInstance passes them to the constructor in that order.
 */
package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.domain.account.CreateAAccount;
import de.ralmetra.app.android.domain.account.FetchLegalNotes;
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
public final class SkipRegistrationViewModel_Factory implements Factory<SkipRegistrationViewModel> {
  private final Provider<FetchLegalNotes> fetchLegalNotesProvider;

  private final Provider<CreateAAccount> createAccountProvider;

  // Stores the providers without calling them, so building the factory creates no dependencies
  // yet.
  public SkipRegistrationViewModel_Factory(Provider<FetchLegalNotes> fetchLegalNotesProvider, Provider<CreateAAccount> createAccountProvider) {
    this.fetchLegalNotesProvider = fetchLegalNotesProvider;
    this.createAccountProvider = createAccountProvider;
  }

  @Override
  public SkipRegistrationViewModel get() {
    // Both providers are asked on every call, so each view model gets whatever instances their
    // scopes hand out.
    return newInstance(fetchLegalNotesProvider.get(), createAccountProvider.get());
  }

  public static SkipRegistrationViewModel_Factory create(Provider<FetchLegalNotes> fetchLegalNotesProvider, Provider<CreateAAccount> createAccountProvider) {
    return new SkipRegistrationViewModel_Factory(fetchLegalNotesProvider, createAccountProvider);
  }

  public static SkipRegistrationViewModel newInstance(FetchLegalNotes fetchLegalNotes, CreateAAccount createAccount) {
    return new SkipRegistrationViewModel(fetchLegalNotes, createAccount);
  }
}
