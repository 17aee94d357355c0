package de.ralmetra.app.android.ui.dorrilia;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class DorriLiaViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {

    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {

    }
}
