package de.ralmetra.app.android.ui.banner;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class BannerSliderViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {

    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {

    }
}
