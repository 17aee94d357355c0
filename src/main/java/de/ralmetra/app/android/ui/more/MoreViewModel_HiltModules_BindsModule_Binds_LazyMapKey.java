/*
 * Holds MoreViewModel's class-name string as the lazy map key for BindsModule, plus a field typed
 * MoreViewModel.
 */
package de.ralmetra.app.android.ui.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MoreViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.more.MoreViewModel";
}
