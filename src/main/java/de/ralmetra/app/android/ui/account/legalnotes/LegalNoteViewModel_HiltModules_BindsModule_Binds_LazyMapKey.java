package de.ralmetra.app.android.ui.account.legalnotes;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LegalNoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Compile-time constant, so readers get 0 inlined.
   */
  public static final int keyValue = 0;
}
