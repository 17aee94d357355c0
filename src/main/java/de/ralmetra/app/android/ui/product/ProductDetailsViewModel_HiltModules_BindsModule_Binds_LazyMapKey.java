package de.ralmetra.app.android.ui.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds only the compile-time constant mapKey and declares nothing else.
 */
@DaggerGenerated
@IdentifierNameString
public final class ProductDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
