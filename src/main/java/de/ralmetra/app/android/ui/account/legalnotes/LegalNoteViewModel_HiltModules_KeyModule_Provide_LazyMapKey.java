package de.ralmetra.app.android.ui.account.legalnotes;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LegalNoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant zero, matching the binds module key.
   */
  public static final int keyValue = 0;
}
