/*
 * Names PeltedorRowViewModel for the lazy class key used by KeyModule. The string must equal the
 * class's full name, and the typed field keeps a reference to that class.
 */
package de.ralmetra.app.feature.peltedor.ui.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PeltedorRowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PeltedorRowViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.feature.peltedor.ui.initializer.PeltedorRowViewModel";
}
