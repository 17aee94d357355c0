package de.ralmetra.app.android.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CouponSearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Compile-time constant: classes that read it inline the value, so changing it needs them
   * rebuilt.
   */
  public static final int identifierValue = 0;
}
