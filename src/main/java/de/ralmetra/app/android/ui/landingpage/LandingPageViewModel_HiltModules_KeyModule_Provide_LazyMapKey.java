/*
 * Same key string as the BindsModule counterpart, here for KeyModule's lazy class key; both
 * strings must name LandingPageViewModel exactly.
 */
package de.ralmetra.app.android.ui.landingpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LandingPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LandingPageViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.landingpage.LandingPageViewModel";
}
