package de.ralmetra.app.android.ui.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class BannerSliderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int key = 0;
}
