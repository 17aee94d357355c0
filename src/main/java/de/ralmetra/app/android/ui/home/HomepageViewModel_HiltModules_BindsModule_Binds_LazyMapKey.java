/*
 * Holds HomepageViewModel's class name as the lazy class key string for BindsModule.binds, plus a
 * field that keeps the type referenced.
 */
package de.ralmetra.app.android.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomepageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static HomepageViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.home.HomepageViewModel";
}
