/*
 * Holds LegalNoteViewModel's fully qualified name as the string form of its lazy class key; the
 * typed static field links that string to the class.
 */
package de.ralmetra.app.android.ui.account.legalnotes;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LegalNoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LegalNoteViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.account.legalnotes.LegalNoteViewModel";
}
