package de.ralmetra.app.android.ui.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key name for the key module binding, carried by the field name.
 */
@IdentifierNameString
@DaggerGenerated
public final class WalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int WalletFragmentViewModel = 0;
}
