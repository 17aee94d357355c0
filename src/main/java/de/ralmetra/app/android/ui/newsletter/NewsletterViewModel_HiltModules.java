package de.ralmetra.app.android.ui.newsletter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = NewsletterViewModel.class)
public final class NewsletterViewModel_HiltModules {

    /**
     * This module is installed in the view model component and declares no bindings here.
     */
    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    /**
     * This module is installed in the singleton component and also declares no bindings here.
     */
    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
    }
}
