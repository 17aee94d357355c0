/*
 * Declares suspend Retrofit calls for text search with optional sort, for suggestions capped by a
 * count, and for a search by URL.
 */
package de.ralmetra.app.android.web.search

import de.ralmetra.app.android.web.search.models.SearchResult
import de.ralmetra.app.android.web.search.models.SearchSuggestionList
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

@Suppress("unused")
interface SearchWebService {

    /**
     * A null sortCode drops the sort parameter.
     */
    @GET("/search-api/v1/search")
    suspend fun search(
        @Query("text")
        query: String,
        @Query("sort")
        sortCode: String?,
    ): SearchResult

    @GET("/search-api/v1/search/suggestions")
    suspend fun getSuggestions(
        @Query("term")
        term: String,
        @Query("max")
        maxSuggestions: Int,
    ): SearchSuggestionList

    /**
     * The whole path comes from url, which Retrofit resolves against the base URL.
     */
    @GET
    suspend fun searchByUrl(@Url url: String): SearchResult

    companion object {
        const val ROOT = "/search-api/v1"
    }
}
