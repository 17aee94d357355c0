package de.ralmetra.app.android.ui.purchases;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the binds module's lazy map key as an int constant.
 */
@IdentifierNameString
@DaggerGenerated
public final class PurchasesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKey = 0;
}
