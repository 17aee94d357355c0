package de.ralmetra.app.android.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory registered for DeleteAccountViewModel in the view model graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  @Override
  public final DeleteAccountViewModel get() {
    throw null;
  }
}
