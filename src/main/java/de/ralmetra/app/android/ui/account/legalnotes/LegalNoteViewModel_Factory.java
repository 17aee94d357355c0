package de.ralmetra.app.android.ui.account.legalnotes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get() never returns a view model; throwing null raises a NullPointerException.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegalNoteViewModel_Factory implements Factory<LegalNoteViewModel> {
  @Override
  public final LegalNoteViewModel get() {
    throw null;
  }
}
