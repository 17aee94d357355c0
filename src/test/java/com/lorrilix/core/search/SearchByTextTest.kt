/*
 * Searches for the text bread in site-1 through SearchRepository and checks the titles that come
 * back, in their order.
 */
package com.lorrilix.core.search

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.networking.search.request.SearchRequest
import com.lorrilix.core.networking.search.response.results.SearchResult
import com.lorrilix.util.resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class SearchByTextTest {

    @Test
    fun searchingForTextListsTheMatchingProducts() {
        val server = StandInBackend.start()
        try {
            var result: Resource<List<SearchResult>>? = null
            // The site id travels in the request itself, so this test needs no site detection
            // first.
            SearchRepository.instance.searchForQuery(SearchRequest("bread", "site-1"), object : SearchRepository.SearchCallback {
                override fun onResponseLoad(listResource: Resource<List<SearchResult>>) { result = listResource }
            })
            // The await stops at any result; the list comparison then checks both the titles and
            // their order, Bread Roll before Sourdough Bread.
            StandInBackend.await { result != null }

            assertEquals(listOf("Bread Roll", "Sourdough Bread"), result!!.value!!.map { it.title })
        } finally {
            server.stop()
        }
    }
}
