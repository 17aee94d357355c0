package de.ralmetra.app.android.ui.startup

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.startup.Initializer
import coil.Coil
import de.ralmetra.app.android.ui.system.idleUntil
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

/**
 * The start's initializers: the app's entries of androidx.startup's provider in the manifest, each run (with the ones
 * it depends on) as the provider runs them at the start. Robolectric creates no provider, so this test runs the
 * manifest's entries itself, on an initializer of its own (the process-wide one stays as other tests find it).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartupTest {

    private val app = RuntimeEnvironment.getApplication()
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { synchronized(logged) { logged += message } }
    }
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    /** The error handler, image loader, crash handler and log tree the initializers set are the process's: they go. */
    @After
    fun restore() {
        Timber.uproot(tree)
        RxJavaPlugins.setErrorHandler(null)
        Coil.reset()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
    }

    @Test
    fun eachInitializerOfTheManifestRunsAtTheStart() {
        Timber.plant(tree)
        val entries = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA).metaData
        val own = entries.keySet().filter { it.startsWith("de.ralmetra.app.android.ui.startup.") && entries.getString(it) == "androidx.startup" }
        val initializer = AppInitializer::class.java.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }.newInstance(app)

        @Suppress("UNCHECKED_CAST")
        own.forEach { initializer.initializeComponent(Class.forName(it) as Class<out Initializer<Any>>) }

        // each ran to its end: the ones that log say so, the others' results are in place
        val initialized = synchronized(logged) { logged.filter { it.endsWith(" is initialized.") }.map { it.substringBefore(" ") }.toSet() }
        assertEquals(
            setOf("TimberInitializer", "AppCenterInitializer", "CoilInitializer", "FirebaseInitializer", "AdjustInitializer", "SGInitializer", "SyncManagerInitializer", "TrackingInitializer", "ConsentInitializer"),
            initialized,
        )
        assertNotNull(RxJavaPlugins.getErrorHandler())
        // AppCenter's crash reporting takes the process's crash handler, on its own thread
        idleUntil { Thread.getDefaultUncaughtExceptionHandler().takeIf { it !== crashHandler } }
        assertEquals(1, app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).getInt("rsm_storage_version", 0))
    }
}
