/*
 * answer builds an OkHttp client from the app's error-handling interceptor plus one that returns
 * the given code and headers to every request. It then returns the activity that the application
 * started, or null if it started none. The tests map the codes to screens: 426 opens the upgrade
 * screen with its wallet extra, 503 opens maintenance, and 403 opens the splash with the
 * forced-logout flag. Shopping API paths start nothing, and the maintenance screen restarts the
 * app when resumed again.
 */
package de.ralmetra.app.android.ui.main

import android.content.Intent
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.texts
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The lock screens as the app opens them: the app's ErrorHandlingRequestInterceptor reads the
 * server's status code (answered here by the next interceptor; no connection is made).
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceAndUpgradeTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * path decides whether the interceptor acts, and headers are copied onto the built response.
     */
    private fun answer(code: Int, path: String = "/coupons", headers: Map<String, String> = emptyMap()): Intent? {
        val interceptor = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).errorHandlingRequestInterceptor()
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status")
                    .apply { headers.forEach { (k, v) -> header(k, v) } }
                    .body("".toResponseBody()).build()
            }
            .build()
        // Because the second interceptor never proceeds, the host is never contacted; only the
        // path reaches the error interceptor.
        client.newCall(Request.Builder().url("http://127.0.0.1:9$path").build()).execute().close()
        // nextStartedActivity removes the intent it returns, so each call sees only what its own
        // answer started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun upgradeRequiredOpensTheUpgradeScreen() {
        answer(426)
        // The intent is read by idling until the shadow records it, not taken from answer's return
        // value.
        val intent = idleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(UpgradeRequiredActivity::class.java.name, intent.component?.className)
        assertEquals(true, intent.getBooleanExtra("show wallet", false))

        val screen = Robolectric.buildActivity(UpgradeRequiredActivity::class.java, intent).setup().get()
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.upgrade_required_title) in shown)
        assertTrue(shown.toString(), app.getString(R.string.upgrade_required_message) in shown)
    }

    @Test
    fun unavailableOpensMaintenanceAndForbiddenLogsOut() {
        assertEquals(MaintenanceActivity::class.java.name, answer(503)?.component?.className)

        // The !! fails the test at once if a 403 started nothing.
        val logout = answer(403)!!
        assertEquals(SplashScreen::class.java.name, logout.component?.className)
        assertTrue(logout.getBooleanExtra("show forced logout dialog", false))

        // The shopping APIs handle these codes themselves.
        assertNull(answer(503, path = "/cart-api/v1/cart"))
        assertNull(answer(403, path = "/search-api/x"))
    }

    @Test
    fun maintenanceScreenRestartsTheAppWhenItComesBack() {
        // The controller is kept, not just the activity, so pause and resume can be driven
        // afterwards.
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, MaintenanceActivity.createIntent(app)).setup()
        assertNull(shadowOf(screen.get()).nextStartedActivity)

        // Pausing and resuming again triggers the maintenance screen's restart; the first resume
        // in setup started nothing.
        screen.pause().resume()

        val restart = shadowOf(screen.get()).nextStartedActivity
        assertEquals(SplashScreen::class.java.name, restart.component?.className)
        // isRunning is read after the restart and must be false.
        assertEquals(false, MaintenanceActivity.isRunning)
    }
}
