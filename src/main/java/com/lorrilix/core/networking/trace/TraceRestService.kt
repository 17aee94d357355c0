/*
 * Retrofit API that posts a LogRequest as JSON to trace/log, relative to the base URL.
 */
package com.lorrilix.core.networking.trace

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface TraceRestService {

    /**
     * The response is left unparsed; whoever runs the Call must close the body.
     */
    @Headers("Content-Type: application/json")
    @POST("trace/log")
    fun sendTraceLog(@Body request: LogRequest): Call<ResponseBody>

}
