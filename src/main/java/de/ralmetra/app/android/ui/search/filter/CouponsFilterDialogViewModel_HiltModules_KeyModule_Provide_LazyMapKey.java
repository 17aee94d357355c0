/*
 * Holds the class-name key for the KeyModule entry, the same string as the BindsModule key. The
 * field's declared type references CouponsFilterDialogViewModel itself.
 */
package de.ralmetra.app.android.ui.search.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CouponsFilterDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CouponsFilterDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.search.filter.CouponsFilterDialogViewModel";
}
