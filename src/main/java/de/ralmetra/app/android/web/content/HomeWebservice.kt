/*
 * Declares a Retrofit call that fetches one account's home content, putting accountId in the path
 * and sending the Account-Hash header.
 */
package de.ralmetra.app.android.web.content

import de.ralmetra.app.android.web.content.models.HomeContentWeb
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface HomeWebservice {

    @GET("content.ws/v1/{accountId}/content")
    suspend fun sync(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String
    ): Response<HomeContentWeb>
}
