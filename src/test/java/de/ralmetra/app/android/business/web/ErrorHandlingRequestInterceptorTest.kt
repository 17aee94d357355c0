/*
 * These tests place the interceptor the app's Hilt graph hands out in front of a fake server
 * interceptor inside a real OkHttp client. Each test checks the code the caller receives and the
 * side effects: which requests reached the fake server, which activity was started on the
 * application, whether a logout hook ran, and what was stored in preferences. Every call builds a
 * new client but reuses the same interceptor and the same served list. Hooks a test swaps onto the
 * interceptor therefore stay in place for that test's later calls. RxJavaPlugins is reset after
 * each test so a scheduler override does not carry over.
 */
package de.ralmetra.app.android.business.web

import android.os.Looper
import android.preference.PreferenceManager
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.models.config.RemoteConfig
import de.ralmetra.app.android.ui.main.MaintenanceActivity
import de.ralmetra.app.android.ui.main.UpgradeRequiredActivity
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.system.SingletonDependencies
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's error handling interceptor (from its Hilt graph) in an OkHttp chain whose last
 * interceptor answers in place of a server, so nothing leaves the machine.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlingRequestInterceptorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val interceptor = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)
        .errorHandlingRequestInterceptor()
    /**
     * Holds every request the fake server received, in order. An empty list means the interceptor
     * answered by itself, and a retried call adds a second entry.
     */
    private val served = mutableListOf<Request>()

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun call(path: String, code: Int, vararg headers: Pair<String, String>): Response {
        val server = Interceptor { chain ->
            served += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("answer")
                .apply { headers.forEach { (k, v) -> header(k, v) } }
                .body("{}".toResponseBody()).build()
        }
        // Application interceptors run in the order they are added. The error interceptor
        // therefore sees the request first and the response last, and the server interceptor ends
        // the chain without opening a socket.
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(server).build()
        return client.newCall(Request.Builder().url("http://localhost$path").build()).execute()
    }

    /**
     * Returns the next activity intent started on the application, or null if there is none; each
     * read consumes one intent.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun maintenanceAnswersWithoutTheServerAndOpensTheMaintenanceScreen() {
        // Writes a config with maintenance active under "remoteConfig". commit() writes
        // synchronously, so the value is stored before the call is made.
        val config = RemoteConfig.DEFAULT.copy(maintenance = RemoteConfig.Maintenance(isActive = true, hideCustomerCard = false))
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("remoteConfig", Gson().toJson(config)).commit()

        // The server would have answered 200, so the 503 that arrives was produced by the
        // interceptor.
        assertEquals(503, call("/coupon.ws/coupons", 200).code)

        assertTrue(served.isEmpty())
        assertEquals(MaintenanceActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun shoppingApisKeepTheirErrorsAndForbiddenLogsOut() {
        // The 503 from the cart API and the 403 from the product API reach the caller unchanged,
        // and no activity is started. The same 403 on the coupon path below triggers the logout.
        assertEquals(503, call("/cart-api/v1/carts", 503).code)
        assertEquals(403, call("/product-api/products", 403).code)
        assertNull(nextStarted())

        var loggedOut = false
        // Replaces the logout hook so the test can see that it ran.
        interceptor.logoutAction = io.reactivex.functions.Action { loggedOut = true }
        call("/coupon.ws/coupons", 403)
        assertTrue(loggedOut)
        val splash = nextStarted()
        assertEquals(SplashScreen::class.java.name, splash.component?.className)
        assertTrue(splash.getBooleanExtra("show forced logout dialog", false))
    }

    @Test
    fun unauthorizedCartCallIsRetriedWithANewPhantomToken() {
        // Supplies the Authorization value used for the retried request.
        interceptor.phantomTokenProvider = { "Bearer fresh" }

        call("/cart-api/v1/carts", 401)

        // Exactly two requests reached the server: the first had no Authorization header, and the
        // retry carried the fresh token.
        assertEquals(listOf(null, "Bearer fresh"), served.map { it.header("Authorization") })
    }

    @Test
    fun forcedUpdateWithLogoutStoresTheFlagAndOffersNoWallet() {
        // Work scheduled on the computation scheduler runs on the calling thread. Idling the main
        // looper then runs the posted UI work before the assertions.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        var loggedOut = false
        interceptor.completable = Completable.fromAction { loggedOut = true }

        // A 426 response with Logout-Required set to true combines the forced update with a
        // logout.
        call("/coupon.ws/coupons", 426, "Logout-Required" to "true")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(loggedOut)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("loginRequiredAfterForcedUpdated", false))
        val upgrade = nextStarted()
        assertEquals(UpgradeRequiredActivity::class.java.name, upgrade.component?.className)
        assertFalse(upgrade.getBooleanExtra("show wallet", true))
    }
}
