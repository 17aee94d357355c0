package com.ad4screen.sdk;

import android.app.Application;

/**
 * Stand-in for the marketing/push SDK's Application base class (the SDK is served by no registry):
 * it starts the app's own set-up through onApplicationCreate().
 */
public class A4SApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        onApplicationCreate();
    }

    /** Where the app does what it would do in onCreate(). */
    public void onApplicationCreate() {
    }
}
