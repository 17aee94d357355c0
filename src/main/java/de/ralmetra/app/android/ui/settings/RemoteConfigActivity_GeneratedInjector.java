package de.ralmetra.app.android.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component. Hilt_RemoteConfigActivity.ContextListener calls inject when a
 * context is available.
 */
@OriginatingElement(topLevelClass = RemoteConfigActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface RemoteConfigActivity_GeneratedInjector {
    void inject(RemoteConfigActivity remoteConfigActivity);
}
