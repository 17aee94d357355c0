/*
 * Holds BannerSliderViewModel's fully qualified class name as a string map key, with a static
 * field typed to that class and marked @KeepFieldType so the type stays referenced.
 */
package de.ralmetra.app.android.ui.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BannerSliderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BannerSliderViewModel keepFieldType;

  public static String lazyClassKeyName = "de.ralmetra.app.android.ui.banner.BannerSliderViewModel";
}
