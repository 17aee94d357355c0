package de.ralmetra.app.android.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ProductSearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Static final int constants are inlined where used, so changing this value needs every user
   * recompiled.
   */
  public static final int identifier = 0;
}
