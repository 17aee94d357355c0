/*
 * The key module's matching entry uses the same string key, and the typed field keeps
 * TrackingViewModel through shrinking.
 */
package de.ralmetra.app.android.ui.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TrackingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TrackingViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.tracking.TrackingViewModel";
}
