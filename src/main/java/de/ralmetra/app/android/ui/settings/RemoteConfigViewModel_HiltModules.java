package de.ralmetra.app.android.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for RemoteConfigViewModel. The key module goes into the activity-retained
 * component, and the binds module into the view-model component.
 */
@OriginatingElement(topLevelClass = RemoteConfigViewModel.class)
public final class RemoteConfigViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
