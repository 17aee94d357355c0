package de.ralmetra.app.android.ui.home;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the binding module and the key module for HomepageViewModel.
 */
@OriginatingElement
public final class HomepageViewModel_HiltModules {
    @Module
    @InstallIn
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn
    public static final class KeyModule {
    }
}
