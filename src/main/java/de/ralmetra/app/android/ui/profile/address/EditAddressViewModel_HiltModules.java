package de.ralmetra.app.android.ui.profile.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EditAddressViewModel.class
)
public final class EditAddressViewModel_HiltModules {
    /**
     * Installed in the view-model component; its key binding marks EditAddressViewModel as one
     * Hilt can create.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }

    /**
     * Installed in the activity-retained component and declares no bindings.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public abstract static class BindsModule {
    }
}
