package de.ralmetra.app.android.ui.orderhistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Compile-time constant: classes that read it inline the value, so changing it requires
  // recompiling them.
  public static final int mapKey = 0;
}
