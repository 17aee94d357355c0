/*
 * Builds UsesLegalHintViewModel instances for Dagger, taking a LegalNoteManager from its provider
 * on each get call. create wraps the provider in a new factory, and newInstance is the direct
 * constructor path that get also uses.
 */
package de.ralmetra.app.android.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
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
public final class UsesLegalHintViewModel_Factory implements Factory<UsesLegalHintViewModel> {
  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  // Stores the provider without calling it, so no LegalNoteManager is created yet.
  public UsesLegalHintViewModel_Factory(Provider<LegalNoteManager> legalNoteManagerProvider) {
    this.legalNoteManagerProvider = legalNoteManagerProvider;
  }

  @Override
  public UsesLegalHintViewModel get() {
    // The provider is consulted per call, so its scope decides whether view models share one
    // LegalNoteManager.
    return newInstance(legalNoteManagerProvider.get());
  }

  public static UsesLegalHintViewModel_Factory create(Provider<LegalNoteManager> legalNoteManagerProvider) {
    return new UsesLegalHintViewModel_Factory(legalNoteManagerProvider);
  }

  public static UsesLegalHintViewModel newInstance(LegalNoteManager legalNoteManager) {
    return new UsesLegalHintViewModel(legalNoteManager);
  }
}
