/*
 * Carries the same class-name key as the binds entry, here for the key-set entry, so both maps
 * agree on the key for LegalNoteActivityViewModel.
 */
package de.ralmetra.app.android.ui.legals;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LegalNoteActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LegalNoteActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.legals.LegalNoteActivityViewModel";
}
