/*
 * Holds DorriLiaViewModel's fully qualified class name as a string map key, with a static field
 * typed to that class and marked @KeepFieldType.
 */
package de.ralmetra.app.android.ui.dorrilia;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DorriLiaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DorriLiaViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel";
}
