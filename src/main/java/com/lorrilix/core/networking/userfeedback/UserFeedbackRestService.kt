/*
 * Retrofit API posting a UserFeedbackRequest as JSON to feedback/app, relative to the base URL.
 */
package com.lorrilix.core.networking.userfeedback

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface UserFeedbackRestService {

    /**
     * The body comes back raw; whoever runs the Call must close it.
     */
    @Headers("Content-Type: application/json")
    @POST("feedback/app")
    fun submitFeedback(@Body request: UserFeedbackRequest): Call<ResponseBody>
}
