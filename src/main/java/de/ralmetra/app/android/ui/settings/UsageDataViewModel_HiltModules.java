package de.ralmetra.app.android.ui.settings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class UsageDataViewModel_HiltModules
{
    @Module
    @InstallIn
    public abstract static class BindsModule
    {
    }
    
    @Module
    @InstallIn
    public static final class KeyModule
    {
    }
}
