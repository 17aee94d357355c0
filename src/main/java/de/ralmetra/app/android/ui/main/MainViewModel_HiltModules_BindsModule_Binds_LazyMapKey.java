/*
 * Keeps MainViewModel's fully qualified name as the lazy class map key, with a typed field so that
 * the class stays referenced.
 */
package de.ralmetra.app.android.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.main.MainViewModel";
}
