package de.ralmetra.app.android.core;

import de.ralmetra.app.android.core.module.AppComponent;
import de.ralmetra.app.android.core.module.ApplicationModule;
import de.ralmetra.app.android.core.module.DaggerAppComponent;
import de.ralmetra.app.android.login.LoginComponent;

/**
 * init must run before any getter; until then getAppComponent returns null and getLoginComponent
 * throws.
 */
public final class Injector {

    private static AppComponent appComponent;
    private static LoginComponent loginComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Created on first use and reused until resetLoginComponent drops it.
     */
    public static LoginComponent getLoginComponent() {
        if (loginComponent == null) {
            loginComponent = appComponent.loginComponentBuilder().build();
        }
        return loginComponent;
    }

    public static void init(RalmetraApplication application) {
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .build();
    }

    public static void resetLoginComponent() {
        loginComponent = null;
    }

}
