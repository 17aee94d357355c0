/*
 * Holds the lazy class key name for the BindsModule map entry, with a field typed as
 * RemoteConfigViewModel that KeepFieldType keeps.
 */
package de.ralmetra.app.android.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RemoteConfigViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RemoteConfigViewModel keepFieldType;

  /**
   * Fully qualified name of RemoteConfigViewModel, used as the map key string.
   */
  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.settings.RemoteConfigViewModel";
}
