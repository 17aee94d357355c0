package de.ralmetra.app.android.ui.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ActivationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Key holder for the lazily keyed ViewModel map binding.
   */
  public static final int lazyMapKey = 0;
}
