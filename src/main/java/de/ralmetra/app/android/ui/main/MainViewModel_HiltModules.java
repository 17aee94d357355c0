package de.ralmetra.app.android.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = MainViewModel.class)
public final class MainViewModel_HiltModules {

    /**
     * Installed into ViewModelComponent, while KeyModule below goes into
     * ActivityRetainedComponent, so the two live in different scopes.
     */
    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
