package de.ralmetra.app.android.ui.more;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the key constant for the KeyModule map binding and has no behaviour.
 */
@DaggerGenerated
@IdentifierNameString
public final class MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
