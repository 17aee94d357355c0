package de.ralmetra.app.feature.pages.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for the BindsModule entry of PageViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class PageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
