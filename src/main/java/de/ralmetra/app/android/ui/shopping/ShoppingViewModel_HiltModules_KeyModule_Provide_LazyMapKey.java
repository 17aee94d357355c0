package de.ralmetra.app.android.ui.shopping;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Dagger-generated marker whose class name serves as the lazy map key for the key module.
 */
@DaggerGenerated
@IdentifierNameString
public final class ShoppingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifier = 0;
}
