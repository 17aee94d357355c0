/*
 * Holds the class name used as the lazy map key for the BindsModule entry; keepFieldType
 * references PageViewModel so the type is kept alongside that string.
 */
package de.ralmetra.app.feature.pages.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PageViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.feature.pages.ui.PageViewModel";
}
