package de.ralmetra.app.android.ui.babywelt;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class BabyweltCategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsLazyMapKey = 0;
}
