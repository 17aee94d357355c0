package de.ralmetra.app.android.ui.account.legalnotes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegalNoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Needs no dependencies and returns the same Boolean.TRUE instance on every call.
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
