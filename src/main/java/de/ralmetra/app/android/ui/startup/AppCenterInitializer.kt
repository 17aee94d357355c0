/*
 * Starts App Center with crash reporting once Timber has been initialized, then logs that it is
 * done.
 */
package de.ralmetra.app.android.ui.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.utils.async.DefaultAppCenterFuture
import timber.log.Timber

class AppCenterInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TimberInitializer::class.java)
    }

    override fun create(context: Context) {
        // The safe cast gives null instead of throwing when the application context is not an
        // Application.
        val applicationContext = context.applicationContext as? Application
        AppCenter.start(applicationContext, Crashes::class.java)

        DefaultAppCenterFuture<Boolean>().complete(true)
        Timber.i("AppCenterInitializer is initialized.")
    }
}
