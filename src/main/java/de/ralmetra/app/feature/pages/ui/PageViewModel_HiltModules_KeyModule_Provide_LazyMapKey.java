package de.ralmetra.app.feature.pages.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for the KeyModule entry provided as TRUE.
 */
@DaggerGenerated
@IdentifierNameString
public final class PageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
