package de.ralmetra.app.android.ui.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ActivationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Key holder for the key-module map entry.
   */
  public static final int lazyMapKey = 0;
}
