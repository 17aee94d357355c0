/*
 * Dagger factory for LegalNoteActivityViewModel. Each get() takes a SavedStateHandle and a
 * GetLegalNote from its two providers and builds a new view model, so this class caches nothing.
 * create wraps the providers in a factory, and newInstance is the plain constructor call that get
 * relies on.
 */
package de.ralmetra.app.android.ui.legals;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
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
public final class LegalNoteActivityViewModel_Factory implements Factory<LegalNoteActivityViewModel> {
  private final Provider<SavedStateHandle> sshProvider;

  private final Provider<GetLegalNote> getLegalNoteProvider;

  public LegalNoteActivityViewModel_Factory(Provider<SavedStateHandle> sshProvider, Provider<GetLegalNote> getLegalNoteProvider) {
    this.sshProvider = sshProvider;
    this.getLegalNoteProvider = getLegalNoteProvider;
  }

  @Override
  public LegalNoteActivityViewModel get() {
    // The providers are queried in constructor-parameter order. If either get throws, no view
    // model is built.
    return newInstance(sshProvider.get(), getLegalNoteProvider.get());
  }

  public static LegalNoteActivityViewModel_Factory create(Provider<SavedStateHandle> sshProvider, Provider<GetLegalNote> getLegalNoteProvider) {
    return new LegalNoteActivityViewModel_Factory(sshProvider, getLegalNoteProvider);
  }

  public static LegalNoteActivityViewModel newInstance(SavedStateHandle ssh, GetLegalNote getLegalNote) {
    return new LegalNoteActivityViewModel(ssh, getLegalNote);
  }
}
