/*
 * Signs no one in and opens no screen: it takes the category tree repository from the app's graph,
 * asks it twice for the tree inside runBlocking, then checks the names, a built search link, that
 * both answers are equal and how often the server's request log shows the category call.
 */
package de.ralmetra.app.android.ui.home

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** Shopping categories: the app's category tree repository fetches the tree from content.ws once and then reads the stored tree. */
@RunWith(RobolectricTestRunner::class)
class ShoppingCategoriesTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Waits for any remote config refresh still running, then stores an empty config, so the next
     * test fetches its own config from its own server.
     */
    @After fun forgetConfig() = forgetFetchedRemoteConfig()

    @Test
    fun theCategoryTreeIsFetchedOnceAndThenReadFromStorage() = runBlocking {
        val repository = deps().shoppingCategoryTreeRepository()

        val tree = repository.getShoppingCategories()
        val again = repository.getShoppingCategories()

        // A category with null children counts as having none, so "Baby" maps to an empty list.
        assertEquals(listOf("Pflege" to listOf("Gesicht", "Körper"), "Baby" to emptyList()), tree.map { it.name to it.children.orEmpty().map { c -> c.name } })
        // Each child's query is a product text search on the app server's own base URL, with the
        // child's name as its text.
        assertEquals("${server.baseUrl}/search.ws/v1/search/products/by-text?text=Gesicht", tree[0].children!![0].query.toString())
        assertEquals(tree, again)
        // Only one request in the log shows that the second call read the stored tree; an exact
        // string match, so a request with a query string would not count.
        assertEquals(1, server.received.count { it == "GET /content.ws/v1/categories" })
    }
}
