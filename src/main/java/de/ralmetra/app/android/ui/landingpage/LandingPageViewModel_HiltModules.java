package de.ralmetra.app.android.ui.landingpage;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt binds module and key module for LandingPageViewModel.
 */
@OriginatingElement
public final class LandingPageViewModel_HiltModules {

    @Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @Module
    @InstallIn
    public static final class KeyModule {
    }
}
