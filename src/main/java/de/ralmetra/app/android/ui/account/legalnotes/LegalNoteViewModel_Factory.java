/*
 * Builds LegalNoteViewModel instances for Dagger. create stores three providers, and get pulls one
 * value from each and passes them to newInstance. newInstance calls the constructor in the order
 * saved state handle, LegalNoteManager, GetLegalNote.
 */
package de.ralmetra.app.android.ui.account.legalnotes;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.domain.account.GetLegalNote;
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
public final class LegalNoteViewModel_Factory implements Factory<LegalNoteViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LegalNoteManager> legalNoteManagerProvider;

  private final Provider<GetLegalNote> getLegalNoteProvider;

  public LegalNoteViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<GetLegalNote> getLegalNoteProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.legalNoteManagerProvider = legalNoteManagerProvider;
    this.getLegalNoteProvider = getLegalNoteProvider;
  }

  @Override
  public LegalNoteViewModel get() {
    // Providers are queried on every call, so each get returns a new view model; whether the three
    // dependencies are shared depends on how their providers are scoped.
    return newInstance(savedStateHandleProvider.get(), legalNoteManagerProvider.get(), getLegalNoteProvider.get());
  }

  public static LegalNoteViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<LegalNoteManager> legalNoteManagerProvider, Provider<GetLegalNote> getLegalNoteProvider) {
    return new LegalNoteViewModel_Factory(savedStateHandleProvider, legalNoteManagerProvider, getLegalNoteProvider);
  }

  // Static entry for callers that already hold the three dependencies and need no providers.
  public static LegalNoteViewModel newInstance(SavedStateHandle savedStateHandle, LegalNoteManager legalNoteManager, GetLegalNote getLegalNote) {
    return new LegalNoteViewModel(savedStateHandle, legalNoteManager, getLegalNote);
  }
}
