/*
 * Fetches search results from a URL given at runtime; searchByUrl throws HttpException on a
 * non-2xx status, while searchByUrlV2 returns the Response for the caller to inspect.
 */
package de.ralmetra.app.web

import de.ralmetra.app.web.search.SearchResultDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface SearchByUrlApi {
    @GET
    suspend fun searchByUrl(@Url url: String): SearchResultDto
    
    @GET
    suspend fun searchByUrlV2(@Url url: String): Response<de.ralmetra.app.web.searchv2.SearchResultDto>
}
