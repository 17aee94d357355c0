/*
 * Starts a local HTTP server on a free port that records every request under the traffic path,
 * points the tracker's analytic host at it, fires one event and checks the JSON body that arrives.
 * The server's handler runs on its own thread and passes each request to the test through a
 * blocking queue, so the test waits on the queue with a timeout instead of polling. A new server
 * is started before each test and stopped after it, which gives each test its own port.
 */
package com.fentavio.peltedor.analytics

import com.fentavio.peltedor.BaseInit
import com.fentavio.peltedor.config.PeltedorNetworkConfig
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The stories SDK reports its events to the tracking endpoint (here a server on 127.0.0.1
 * answering POST /traffic/{token}).
 */
@RunWith(RobolectricTestRunner::class)
class PeltedorTrackerTest {

    /**
     * A concrete builder type for the self-typed STRConfig.Builder, so the test can build a config
     * in which only the network settings are changed.
     */
    private class ConfigBuilder : STRConfig.Builder<ConfigBuilder>()

    private lateinit var server: HttpServer
    /**
     * Holds one (request path, request body) pair per request; a blocking queue because the server
     * thread adds to it while the test thread polls it.
     */
    private val received = LinkedBlockingQueue<Pair<String, String>>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port;
        // a backlog of 0 asks for the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A context path matches every request path that starts with it, so the token after
        // "/traffic/" is kept in the recorded path.
        server.createContext("/traffic/") { exchange ->
            received.add(exchange.requestURI.path to exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            // A length of -1 sends headers only with no body, and the exchange is then closed so
            // the client's request can complete.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0)
    }

    @Test
    fun postsAnEventWithTheGroupAndStoryItConcerns() {
        val context = RuntimeEnvironment.getApplication()
        val network = PeltedorNetworkConfig.Builder().setAnalyticHost("http://127.0.0.1:${server.address.port}").build()
        val init = BaseInit("test-token", ConfigBuilder().setNetworkConfig(network).build())
        // The tracker is handed a lambda that returns the same BaseInit every time it is called.
        val tracker = PeltedorTracker(context) { init }

        tracker.trackEvent(
            AnalyticsEvent.Viewed,
            PeltedorGroupItem("g1", "Neu"),
            StoryItem("s1", "Erste"),
            customPayload = buildJsonObject { put("back_button_pressed", true) }
        )

        // Waits up to 10 s, since the request reaches the server on another thread; it returns
        // null if nothing arrived, and the next assert catches that.
        val request = received.poll(10, TimeUnit.SECONDS)
        assertNotNull(request)
        // The token from BaseInit is the last segment of the posted path.
        assertEquals("/traffic/test-token", request!!.first)
        val body = Json.parseToJsonElement(request.second).jsonObject
        assertEquals("Viewed", body["event_type"]?.jsonPrimitive?.content)
        assertEquals("g1", body["story_group_id"]?.jsonPrimitive?.content)
        assertEquals("s1", body["story_id"]?.jsonPrimitive?.content)
        // The custom payload sits nested under "payload", and a JSON boolean true has the content
        // "true".
        assertEquals("true", body["payload"]?.jsonObject?.get("back_button_pressed")?.jsonPrimitive?.content)
    }
}
