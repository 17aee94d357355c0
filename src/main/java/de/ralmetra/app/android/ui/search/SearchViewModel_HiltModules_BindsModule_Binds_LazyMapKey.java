/*
 * Holds the fully qualified class name used as the lazy map key of the bound view model, plus a
 * typed field that keeps the SearchViewModel type referenced.
 */
package de.ralmetra.app.android.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.search.SearchViewModel";
}
