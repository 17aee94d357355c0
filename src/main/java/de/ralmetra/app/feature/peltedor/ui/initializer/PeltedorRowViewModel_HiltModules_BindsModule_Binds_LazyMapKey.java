package de.ralmetra.app.feature.peltedor.ui.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PeltedorRowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A compile-time constant, so Java inlines 0 wherever it is read.
   */
  public static final int bindsKeyIndex = 0;
}
