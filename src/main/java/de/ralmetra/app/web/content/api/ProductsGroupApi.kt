/*
 * Retrofit endpoint that lists the EAN strings assigned to one promotion group.
 */
package de.ralmetra.app.web.content.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ProductsGroupApi {

    /**
     * Returns Response, so non-2xx statuses arrive as a value rather than an HttpException.
     */
    @GET("promotion/group/{groupId}/eans")
    suspend fun fetchAssignedProductsForGroup(
        @Path("groupId") groupId: String,
    ): Response<List<String>>
}
