/*
 * Entry point installed in ActivityComponent; Hilt_MainActivity casts generatedComponent() to this
 * type to call injectMainActivity once.
 */
package de.ralmetra.app.android.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
