/*
 * Gives Hilt's view-model map the key string for SGViewModel in the binds module; the annotations
 * let shrinking rename class and string together.
 */
package de.ralmetra.app.android.ui.scanandgo;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SGViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SGViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.scanandgo.SGViewModel";
}
