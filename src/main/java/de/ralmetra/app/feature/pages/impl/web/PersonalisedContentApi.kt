/*
 * Declares one Retrofit suspend call that fetches an account's highlight content, with the account
 * id in the path and the Account-Hash header.
 */
package de.ralmetra.app.feature.pages.impl.web

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface PersonalisedContentApi {

    @GET("{accountId}/highlights/content")
    suspend fun getPersonalisedContent(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
    ): Response<PersonalisedContentDto>
}
