/*
 * Holds SettingsViewModel's fully qualified name as the lazy class key for the KeyModule map
 * entry. The static field only carries the type.
 */
package de.ralmetra.app.android.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.settings.SettingsViewModel";
}
