/*
 * Builds StoryProcessor instances against a local HTTP server that serves fixed stories and
 * products JSON, enqueues processing steps and waits on the processor's state holders for the
 * results. Every handled request's path and body is stored in a synchronized list, so tests can
 * check what was sent and count requests. Every wait idles the main looper in a loop until a
 * condition holds or 10 s pass. The tests cover a fresh load, a later product fetch, reading back
 * saved stories without a request, and filling a shoppable template from the host's product feed.
 */
package com.fentavio.peltedor.data.managers.processing

import android.os.Looper
import com.fentavio.peltedor.BaseInit
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.config.PeltedorNetworkConfig
import com.fentavio.peltedor.config.PeltedorProductConfig
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.data.managers.network.DataSource
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The stories SDK's data manager loads the story groups from its stories API (here a server on
 * 127.0.0.1 answering POST /sdk/v4.2/stories/{token}) and hands them on parsed.
 */
@RunWith(RobolectricTestRunner::class)
class StoryProcessorTest {

    /**
     * A concrete builder type for the self-typed STRConfig.Builder, used to set the network and
     * product configs.
     */
    private class ConfigBuilder : STRConfig.Builder<ConfigBuilder>()

    /**
     * Two groups: g1 with two stories, where s1 refers to product p1, and a pinned g2 with one
     * story; the style sets titleVisible. These are the values the first test asserts.
     */
    private val storiesJson = """
        {"story_groups":[
          {"id":"g1","title":"Neu","icon_image_url":"http://127.0.0.1/g1.png","stories":[
            {"id":"s1","title":"Erste","duration":5000,"products":["p1"]},
            {"id":"s2","title":"Zweite","type":"video"}]},
          {"id":"g2","title":"Angebote","pinned":true,"stories":[{"id":"s3","title":"Dritte"}]}
        ],"style":{"titleVisible":true}}
    """.trimIndent()

    /**
     * A single product, p1, with a salesPrice of 8.0 below its price of 10.0, answered to the
     * product request.
     */
    private val productsJson =
        """{"products":[{"productId":"p1","title":"Schuh","price":10.0,"salesPrice":8.0,"currency":"EUR"}]}"""

    private lateinit var server: HttpServer
    /**
     * Synchronized because the handlers add to it on server threads while tests read it on the
     * test thread.
     */
    private val requests = Collections.synchronizedList(mutableListOf<Pair<String, String>>())

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers every stories request with the same JSON, whatever token ends the path.
        server.createContext("/sdk/v4.2/stories/") { exchange ->
            requests.add(exchange.requestURI.path to exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val body = storiesJson.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The product handler records its request in the same list, so requests.last() reaches it
        // after the stories call.
        server.createContext("/products/sdk/v4.2/") { exchange ->
            requests.add(exchange.requestURI.path to exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val body = productsJson.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Each call builds a new processor on the same server and application context; the saved-data
     * test builds two of them to read back what the first one wrote.
     */
    private fun processor(): StoryProcessor {
        val context = RuntimeEnvironment.getApplication()
        val network = PeltedorNetworkConfig.Builder()
            .setListHost("http://127.0.0.1:${server.address.port}")
            .setProductHost("http://127.0.0.1:${server.address.port}")
            .build()
        val product = PeltedorProductConfig.Builder().setFallbackAvailability(true).build()
        val config = ConfigBuilder().setNetworkConfig(network).setProductConfig(product).build()
        val init = BaseInit("test-token", config)
        return StoryProcessor(context, PeltedorTracker(context) { init }, init)
    }

    // Volley answers on the main looper; the processing steps run on their own dispatcher.
    private fun await(done: () -> Boolean) {
        // The loop ends at the deadline without throwing, so callers assert on the state
        // afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Robolectric holds tasks posted to the main looper until it is idled, so the network
            // answers are only delivered here.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the server and other threads time between idles.
            Thread.sleep(20)
        }
    }

    private fun awaitDisplayed(processor: StoryProcessor): StoryData? {
        // Returns null if nothing was displayed before the deadline; callers assert on that.
        await { processor.displayedDataRef.value != null }
        return processor.displayedDataRef.value
    }

    @Test
    fun loadsStoryGroupsFromTheStoriesApi() {
        val processor = processor()
        processor.enqueue(ProcessingType.PeltedorData)

        val data = awaitDisplayed(processor)

        assertNotNull(data)
        // single() checks that a fresh load makes exactly one request, to the stories API.
        val (path, body) = requests.single()
        assertEquals("/sdk/v4.2/stories/test-token", path)
        // The body is passed as the failure message, so a failing assert shows what was sent.
        assertTrue(body, body.contains("\"platform\":\"android\""))
        // ItemListMapper turns the displayed data into group items; the !! fails the test if it
        // gives null.
        val groups = ItemListMapper(data)!!
        assertEquals(listOf("Neu", "Angebote"), groups.map { it.title })
        assertEquals(listOf("s1", "s2"), groups[0].storyItems.map { it.uniqueId })
        assertEquals(true, data!!.style?.titleVisible)
        assertTrue(groups[1].pinned)
    }

    @Test
    fun fetchesTheProductsTheHostDidNotSupply() {
        val processor = processor()
        processor.enqueue(ProcessingType.PeltedorData)
        awaitDisplayed(processor)
        // After the stories load alone, p1 appears under productsWithDiscount; after the fetch
        // below, the test expects it under finalPriceByProductIds and the discount set to be
        // empty.
        assertEquals(setOf("p1"), processor.productManager.productsWithDiscount.value)

        var done = false
        // onSuccess only sets a flag, which the following await polls.
        processor.enqueue(ProcessingType.ProductFallbackUpdate, onSuccess = { done = true })
        await { done }

        assertTrue(done)
        // last() is the product request, since the stories request came first.
        val (path, body) = requests.last()
        assertEquals("/products/sdk/v4.2/test-token", path)
        // The requested ids are the ones the stories refer to, here only p1 from s1.
        assertTrue(body, body.contains("\"product_ids\":[\"p1\"]"))
        val shoppable = processor.productManager.shoppableProductIds.value
        assertEquals(listOf("Schuh"), shoppable["p1"]?.map { it.title })
        assertEquals(setOf("p1"), processor.productManager.finalPriceByProductIds.value)
        assertTrue(processor.productManager.productsWithDiscount.value.isEmpty())
    }

    @Test
    fun keepsTheLoadedStoriesForTheNextStart() {
        val first = processor()
        first.enqueue(ProcessingType.PeltedorData)
        awaitDisplayed(first)
        // saveLocalData finishes after it returns, so the test waits for hasWritten before
        // starting the second processor.
        first.saveLocalData()
        await { first.internalDataRef.value?.hasWritten == true }

        // The count is kept so the test can show that the second processor made no network
        // request.
        val requestCount = requests.size
        val second = processor()
        second.enqueue(ProcessingType.PeltedorLocalData)
        val data = awaitDisplayed(second)

        assertEquals(listOf("g1", "g2"), data?.storyGroupList?.map { it.id })
        assertEquals(DataSource.Local, second.internalDataRef.value?.source)
        // An unchanged count means the groups came only from local data, which the Local source
        // above also shows.
        assertEquals(requestCount, requests.size)
    }

    /**
     * The stories API answers the token "shop-token" with an automated shoppable group whose story
     * is a template: its placeholder takes the title of [product], from the host's product feed
     * named like the group. Gives the group's story titles once filled (or as they stand after 10 s).
     */
    private fun shoppableStoryTitles(product: STRProductItem): List<String>? {
        // The story title is only the placeholder, and the group's name "feed1" is the key used in
        // the product feed map below.
        val shoppableJson = """
            {"story_groups":[{"id":"g3","title":"Tipps","type":"automated_shoppable","name":"feed1",
              "stories":[{"id":"t1","title":"@{p_1_title}"}]}]}
        """.trimIndent()
        // Registered after setUp; HttpServer picks the context with the longest matching path
        // prefix, so "shop-token" gets this JSON while other tokens still get storiesJson.
        server.createContext("/sdk/v4.2/stories/shop-token") { exchange ->
            val body = shoppableJson.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        val context = RuntimeEnvironment.getApplication()
        val network = PeltedorNetworkConfig.Builder()
            .setListHost("http://127.0.0.1:${server.address.port}")
            .build()
        // The host's feed maps the group's name to a list holding the one product.
        val config = PeltedorProductConfig.Builder().setProductFeed(mapOf("feed1" to listOf(product))).build()
        val init = BaseInit("shop-token", ConfigBuilder().setNetworkConfig(network).setProductConfig(config).build())
        val processor = StoryProcessor(context, PeltedorTracker(context) { init }, init)
        processor.enqueue(ProcessingType.PeltedorData)

        // Reads the current display on every call and gives null unless there is exactly one
        // group.
        val titles = { processor.displayedDataRef.value?.storyGroupList?.singleOrNull()?.stories?.map { it.title } }
        // Waits until the placeholder has been replaced by the product's title, or until the
        // deadline.
        await { titles() == listOf(product.title) }
        return titles()
    }

    @Test
    fun fillsAnAutomatedShoppableGroupFromTheHostsProductFeed() {
        assertEquals(listOf("Schuh"), shoppableStoryTitles(STRProductItem(productId = "p9", title = "Schuh")))
    }

    @Test
    fun fillsAnAutomatedShoppableStoryWithAProductTitleInQuotes() {
        // The quotes in the title must come through the filling step unchanged.
        val product = STRProductItem(productId = "p9", title = "Stiefel \"Max\"")
        assertEquals(listOf("Stiefel \"Max\""), shoppableStoryTitles(product))
    }
}
