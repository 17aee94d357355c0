/*
 * Holds the same class-name key as the BindsModule counterpart, here for KeyModule's key-set
 * entry, so both maps index TrackingConsoleViewModel identically.
 */
package de.ralmetra.tracking.console.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TrackingConsoleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TrackingConsoleViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.tracking.console.ui.TrackingConsoleViewModel";
}
