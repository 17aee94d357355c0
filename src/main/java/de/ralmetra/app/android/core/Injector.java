/*
 * Holds the app-wide Dagger component in a static field, built from an ApplicationModule that
 * wraps the application.
 */
package de.ralmetra.app.android.core;

import de.ralmetra.app.android.core.module.AppComponent;
import de.ralmetra.app.android.core.module.ApplicationModule;
import de.ralmetra.app.android.core.module.DaggerAppComponent;

/**
 * init must run before any getter; until then getAppComponent returns null.
 */
public final class Injector {

    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Each call builds a new component and replaces the stored one.
     */
    public static void init(RalmetraApplication application) {
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .build();
    }

}
