/*
 * Application entry point that performs one-time startup in onApplicationCreate. It builds the
 * dependency graph and injects its fields, then refreshes the push device information, starts the
 * Adjust SDK with a lifecycle hook, schedules the periodic SyncWorker and initializes the
 * scan-and-go controller. The order matters, because injection has to happen before any injected
 * field is used. Its SingleObserver callbacks only write debug logs.
 */
package de.ralmetra.app.android.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import com.ad4screen.sdk.A4SApplication;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.scanandgo.SGController;

import io.objectbox.BoxStore;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * {@code Application} instance of the Ralmetra app
 */
public class RalmetraApplication extends A4SApplication implements SingleObserver {
    public static final int DEFAULT_VALUE = 0;

    @Inject
    BoxStore boxStore;

    @Inject
    PushManager pushManager;

    @Inject
    SGController scanAndGoController;

    @Override
    public void onApplicationCreate() {
        // Multidex is installed before anything else, so classes in secondary dex files can load
        // for the steps below.
        MultiDex.install(this);
        Injector.init(this);
        // The injected fields are null until this call, so pushManager and scanAndGoController are
        // used only after it.
        Injector.getAppComponent().injectRalmetraApplication(this);

        pushManager.refreshDevice();

        // Configure Adjust
        String adjustAppToken = getApplicationContext().getString(R.string.adjust_app_token);
        AdjustConfig config = new AdjustConfig(this, adjustAppToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        // SUPPRESS turns off the Adjust SDK's own logging in the production environment.
        config.setLogLevel(LogLevel.SUPPRESS);
        Adjust.initSdk(config);
        // Automatically pause/resume Adjust based on the foreground
        // state of the last Activity we displayed
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        // Schedule the SyncWorker every 12 hours, keeping any earlier schedule
        Data backgroundParams = new Data.Builder()
                .putBoolean("background_task_param", true)
                .build();
        // The request waits 12 hours before its first run, then repeats at most once per 12-hour
        // period, and passes background_task_param true to the worker.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(SyncWorker.class, 12, TimeUnit.HOURS)
                        .setInitialDelay(12, TimeUnit.HOURS)
                        .setInputData(backgroundParams)
                        .build();
        // KEEP under the unique name "sync_work_tag" keeps a single SyncWorker schedule.
        // Because this runs on every app start, an existing schedule is left running as is.
        new WorkContinuationImpl(workManager, "sync_work_tag", ExistingWorkPolicy.KEEP,
                Collections.singletonList(request), null).enqueue();

        scanAndGoController.initialize(this);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        Timber.d("Starting fetching firebase token");
    }

    @Override
    public void onSuccess(@NonNull Object token) {
        Timber.d("current Firebase token=%s", (String) token);
    }

    @Override
    public void onError(Throwable e) {
        Timber.d("Get current Firebase token... something went wrong: %s", e.getMessage());
    }

    /**
     * Forwards only each activity's resume and pause to Adjust; the other lifecycle callbacks do
     * nothing.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {}

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(@NonNull Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {}
    }
}
