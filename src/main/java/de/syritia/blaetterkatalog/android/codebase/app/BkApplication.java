package de.syritia.blaetterkatalog.android.codebase.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The standalone codebase's application. It keeps the activity in front in currentActivity, so
 * code that only holds the application context can still reach an activity.
 */
public class BkApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
