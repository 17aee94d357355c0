/*
 * Feeds hand-built Retrofit answers straight into an APICallback and records each outcome as one
 * line. The final list therefore checks both how every answer was sorted and that each produced
 * exactly one callback. No request is sent: the Call only exists to be passed along.
 */
package com.lorrilix.util.network

import com.lorrilix.util.network.response.BaseError
import com.lorrilix.util.network.response.BaseResponse
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.util.ContextProvider
import java.net.SocketTimeoutException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** Retrofit answers are sorted into success or a typed ResourceError with the server's message. */
@RunWith(RobolectricTestRunner::class)
class APICallbackTest {

    private val results = mutableListOf<String>()
    private val callback = object : APICallback<BaseResponse>() {
        override fun onSuccess(httpCode: Int, response: BaseResponse) { results += "ok $httpCode" }
        override fun onError(httpCode: Int, resourceError: ResourceError) {
            results += "$httpCode ${resourceError.type} ${resourceError.getMessage()}"
        }
    }
    /**
     * Exists only so Retrofit can create a Call of BaseResponse that fits the callback's
     * signature.
     */
    private interface Api {
        @GET("x")
        fun get(): Call<BaseResponse>
    }

    private val call = Retrofit.Builder().baseUrl("http://127.0.0.1/").addConverterFactory(GsonConverterFactory.create())
        .build().create(Api::class.java).get()

    @Test
    fun answersAreSortedIntoSuccessAndTypedErrors() {
        // Set before any answer is handled, because the expected messages for 403, 502 and the
        // timeout are the app's own texts and do not come from the response bodies.
        ContextProvider.context = RuntimeEnvironment.getApplication()

        callback.onResponse(call, Response.success(BaseResponse()))
        // An answer of 200 whose body lists errors still goes to onError; the expected line pairs
        // type UNKNOWN with the text Too slow.
        callback.onResponse(call, Response.success(BaseResponse(listOf(BaseError("unknown-code", ""), BaseError("TIMEOUT", "Too slow")))))
        callback.onResponse(call, Response.error(409, """{"errors":[{"error":"VOUCHER_EXPIRED","fallbackMessage":"Expired"}]}""".toResponseBody()))
        // A body that is not JSON still yields a typed error, INVALID_SESSION for 403.
        callback.onResponse(call, Response.error(403, "not json".toResponseBody()))
        callback.onResponse(call, Response.error(502, "".toResponseBody()))
        // A transport failure has no HTTP answer and is reported with code 0.
        callback.onFailure(call, SocketTimeoutException())

        assertEquals(listOf(
            "ok 200",
            "200 UNKNOWN Too slow",
            "409 VOUCHER_EXPIRED Expired",
            "403 INVALID_SESSION Your shopping session has ended. Please start again.",
            "502 SERVER The server could not handle the request. Please try again later.",
            "0 TIMEOUT The server took too long to answer. Please try again.",
        ), results)
    }
}
