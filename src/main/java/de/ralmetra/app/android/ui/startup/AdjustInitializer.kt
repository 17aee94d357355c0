/*
 * Starts the Adjust SDK at app startup as an androidx.startup initializer that runs after the
 * Timber and dependency-graph initializers. It builds a production config with SDK logging
 * suppressed and starts the SDK. If the application context is an Application, it then registers
 * activity callbacks that pass each resume and pause on to Adjust.
 */
package de.ralmetra.app.android.ui.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import timber.log.Timber

class AdjustInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // The startup library runs these initializers first, so the entry point used in create is
        // already available.
        return listOf(TimberInitializer::class.java, DependencyGraphInitializer::class.java)
    }

    override fun create(context: Context) {
        InitializerEntryPoint.from(context).inject(this)

        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(context, appToken, environment)
        // Silences the SDK's own log output.
        config.setLogLevel(LogLevel.SUPPRESS)
        Adjust.initSdk(config)

        (context.applicationContext as? Application)
            ?.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        Timber.i("AdjustInitializer is initialized.")
    }

    /**
     * Only resume and pause are passed on; every other lifecycle event is an empty override.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStarted(activity: Activity) { }
        override fun onActivityStopped(activity: Activity) { }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) { }
        override fun onActivityDestroyed(activity: Activity) { }

    }
}
