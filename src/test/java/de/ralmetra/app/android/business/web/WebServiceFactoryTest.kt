/*
 * Builds a WebServiceFactory from the app's real interceptors and checks, for each Client, the URL
 * and the headers of the request a Retrofit service sends. Maintenance mode makes every call fail
 * with an HttpException, and the sent request is read back from that exception's raw response.
 */
package de.ralmetra.app.android.business.web

import android.preference.PreferenceManager
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.models.config.RemoteConfig
import de.ralmetra.app.android.ui.RalmetraApplication
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.web.sag.SGWebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class WebServiceFactoryTest {

    @Test
    fun eachClientCallsItsBaseUrlWithTheAppsHeaders() {
        val app = RuntimeEnvironment.getApplication() as RalmetraApplication
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // Maintenance makes the app's error interceptor answer the call itself, so no request leaves the machine.
        val maintenance = RemoteConfig.DEFAULT.copy(maintenance = RemoteConfig.Maintenance(isActive = true, hideCustomerCard = false))
        preferences.edit().putString("remoteConfig", Gson().toJson(maintenance)).commit()
        // The error interceptor comes from the Hilt graph, so it reads the maintenance config
        // stored just above.
        val factory = WebServiceFactory(
            app, app.world,
            DefaultRequestHeadersInterceptor(app, app.world, preferences),
            CartRequestHeadersInterceptor(app, app.world, preferences),
            EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).errorHandlingRequestInterceptor(),
            Gson(),
        )
        // Expects the call to fail with an HttpException and returns the request recorded on its
        // raw response, which carries the headers added by the factory's interceptors.
        fun sentBy(client: WebServiceFactory.Client) = assertThrows(HttpException::class.java) {
            factory.createService(SGWebService::class.java, client).getStore(listOf("a", "b")).blockingGet()
        }.response()!!.raw().request

        val request = sentBy(WebServiceFactory.Client.DEFAULT)
        // The two store ids become repeated bssId query parameters, in list order, on the default
        // client's base URL.
        assertEquals("https://mobile.store.example/sag.ws/sag/store?bssId=a&bssId=b", request.url.toString())
        assertEquals("Android", request.header("Platform"))
        // The CART client sends the same service call to a different host.
        assertEquals("commerce-api.example", sentBy(WebServiceFactory.Client.CART).url.host)
    }
}
