/*
 * Holds the fully qualified name of OrderHistoryDetailsViewModel as the key set's lazy class key
 * string, next to a static field typed as that class.
 */
package de.ralmetra.app.android.ui.orderhistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OrderHistoryDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OrderHistoryDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.orderhistory.OrderHistoryDetailsViewModel";
}
