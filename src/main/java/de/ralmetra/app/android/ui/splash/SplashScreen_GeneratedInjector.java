/*
 * Entry point in the activity component. Hilt_SplashScreen's context listener casts that component
 * to this type to inject SplashScreen.
 */
package de.ralmetra.app.android.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SplashScreen.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SplashScreen_GeneratedInjector {
    void injectSplashScreen(SplashScreen splashScreen);
}
