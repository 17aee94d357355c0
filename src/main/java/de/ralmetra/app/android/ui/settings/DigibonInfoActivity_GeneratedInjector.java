package de.ralmetra.app.android.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component. Hilt_DigibonInfoActivity.ContextListener calls inject once a
 * context is available.
 */
@OriginatingElement(topLevelClass = DigibonInfoActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface DigibonInfoActivity_GeneratedInjector {
    void inject(DigibonInfoActivity digibonInfoActivity);
}
