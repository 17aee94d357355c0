/*
 * Holds the class-name string for the lazy map key of the ReceiptsListViewModel key-set entry. The
 * string must equal that class's fully qualified name exactly.
 */
package de.ralmetra.melvafen.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReceiptsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ReceiptsListViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.melvafen.ui.ReceiptsListViewModel";
}
