/*
 * Application class whose onCreate adds nothing to the default startup.
 */
package de.ralmetra.app.android;

import android.app.Application;

public class RalmetraWearApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
