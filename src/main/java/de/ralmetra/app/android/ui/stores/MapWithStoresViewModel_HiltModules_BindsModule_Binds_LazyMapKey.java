package de.ralmetra.app.android.ui.stores;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds a single lazy map key constant.
 */
@DaggerGenerated
@IdentifierNameString
public final class MapWithStoresViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A compile-time constant, so readers inline it. Changing it requires recompiling every class
   * that reads it.
   */
  public static final int bindsLazyMapKey = 0;
}
