package de.ralmetra.app.android.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects SplashScreen once, when its context becomes available.
 */
class Hilt_SplashScreen$1 implements OnContextAvailableListener {
    public final SplashScreen splashScreen;

    public Hilt_SplashScreen$1(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        SplashScreen splashScreen = this.splashScreen;
        // Guards against injecting twice if the callback fires again.
        if (!splashScreen.injected) {
            splashScreen.injected = true;
            ((SplashScreen_GeneratedInjector) splashScreen.generatedComponent()).injectSplashScreen(splashScreen);
        }
    }
}
