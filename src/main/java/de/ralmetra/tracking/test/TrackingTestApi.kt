/*
 * Retrofit endpoint that posts one event's parameters to tracking/{eventType}/{eventName}, with an
 * API version header on each request.
 */
package de.ralmetra.tracking.test

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface TrackingTestApi {
    @Headers("X-API-Version: ${Constants.TRACKING_TEST_API_VERSION}")
    @POST("tracking/{eventType}/{eventName}")
    suspend fun sendTrackingEvent(
        @Body body: EventParametersDto,
        @Path("eventType") eventType: String,
        @Path("eventName") eventName: String,
    ): Response<Unit>

    private object Constants {
        const val TRACKING_TEST_API_VERSION = "1.0.0"
    }
}
