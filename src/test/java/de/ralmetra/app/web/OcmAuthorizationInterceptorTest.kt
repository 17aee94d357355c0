/*
 * Sends real OkHttp calls through OcmAuthorizationInterceptor and then a fake server interceptor
 * that records the Authorization header and answers 200 without touching the network, to pin down
 * which paths carry the phantom token.
 */
package de.ralmetra.app.web

import de.ralmetra.app.web.interceptor.OcmAuthorizationInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phantom-token authorisation of the app's OkHttp client; the chain's last interceptor answers in place of a server. */
class OcmAuthorizationInterceptorTest {

    private val interceptor = OcmAuthorizationInterceptor()

    private fun authorizationSentFor(path: String): String? {
        // Starts as a marker string rather than null, so a call that never reached the fake server
        // can be told apart from one sent without the header.
        var sent: String? = "not called"
        val server = Interceptor { chain ->
            sent = chain.request().header("Authorization")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(server).build()
            .newCall(Request.Builder().url("http://localhost$path").build()).execute().close()
        return sent
    }

    @Test
    fun onlyTheOcmPathsCarryThePhantomToken() {
        assertEquals(null, authorizationSentFor("/cart-api/v1/carts"))

        var token: String? = "phantom"
        interceptor.setPhantomTokenSupplier { token }
        // An upper-case path still gets the token, so the path match ignores case.
        assertEquals("phantom", authorizationSentFor("/CART-API/v1/carts"))
        assertEquals("phantom", authorizationSentFor("/order-history-api/orders"))
        assertEquals(null, authorizationSentFor("/coupon.ws/coupons"))
        token = null
        // With the supplier returning null, an empty header is expected here rather than no
        // header.
        assertEquals("", authorizationSentFor("/page.ws/home"))
    }
}
