/*
 * Serves one fixed feed JSON for every path from a local server, gives an STRZentaBexView a
 * listener and then an init that uses that host, and follows it from loading through its bar and
 * feed dialog to closing. Recorder keeps the group list from the API load and adds every other
 * listener callback to a list as a string, so their order can be asserted. idleUntil idles the
 * main looper and sleeps until a condition holds or 10 s pass; asserts afterwards catch a timeout.
 * The steps run in order: opening, a second open while the dialog is showing, waiting until the
 * story is read, then closing.
 */
package com.fentavio.peltedor.zentabex.core

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.analytics.ZentaBexEvent
import com.fentavio.peltedor.config.PeltedorNetworkConfig
import com.fentavio.peltedor.zentabex.PeltedorZentaBexInit
import com.fentavio.peltedor.zentabex.ZentaBexGroup
import com.fentavio.peltedor.zentabex.ZentaBexItem
import com.fentavio.peltedor.zentabex.ZentaBexItemComponent
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import com.fentavio.peltedor.zentabex.listener.PeltedorZentaBexListener
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The vertical feed loads its groups from the stories API (a server on 127.0.0.1), shows them in
 * its bar, plays the one opened in its feed dialog and marks what was shown as seen.
 */
@RunWith(RobolectricTestRunner::class)
class STRZentaBexViewTest {

    /**
     * Every story has the same single text layer TEXT; g1 has two stories, so opening it at s2 can
     * be seen.
     */
    private val feedJson = """
        {"story_groups":[
          {"id":"g1","title":"Neu","stories":[{"id":"s1","title":"Erste","media":{"layers":[$TEXT]}},
            {"id":"s2","title":"Zweite","media":{"layers":[$TEXT]}}]},
          {"id":"g2","title":"Angebote","stories":[{"id":"s3","title":"Dritte","media":{"layers":[$TEXT]}}]}
        ]}
    """.trimIndent()

    private lateinit var server: HttpServer

    private companion object {
        /**
         * Kept as a const in the companion object so the feedJson template can use it when the
         * test instance is created.
         */
        const val TEXT = """{"i":"l1","t":"text","data":{"text":"Hallo","l":10,"t":20,"w":50,"h":10}}"""
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The root context matches every path, so any request to the list host gets this feed.
        server.createContext("/") { exchange ->
            val body = feedJson.toByteArray()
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
     * A private subclass used as the view under test.
     */
    private class FeedView(context: Context) : STRZentaBexView(context)

    private class Recorder : PeltedorZentaBexListener {
        var loaded: List<ZentaBexGroup>? = null
        val calls = mutableListOf<String>()

        override fun zentaBexLoaded(peltedorView: STRZentaBexView, feedGroupList: List<ZentaBexGroup>, dataSource: PeltedorDataSource) {
            // Only a list whose source is the API is kept, so a load from any other source does
            // not end the wait in the test.
            if (dataSource == PeltedorDataSource.API) loaded = feedGroupList
        }

        override fun zentaBexLoadFailed(peltedorView: STRZentaBexView, errorMessage: String) {
            calls.add("loadFailed")
        }

        override fun zentaBexShown(peltedorView: STRZentaBexView) {
            calls.add("shown")
        }

        override fun zentaBexShowFailed(peltedorView: STRZentaBexView, errorMessage: String) {
            calls.add("showFailed $errorMessage")
        }

        override fun zentaBexDismissed(peltedorView: STRZentaBexView) {
            calls.add("dismissed")
        }

        override fun zentaBexEvent(
            peltedorView: STRZentaBexView,
            event: ZentaBexEvent,
            vfGroup: ZentaBexGroup?,
            vfItem: ZentaBexItem?,
            vfInteractive: ZentaBexItemComponent?
        ) = Unit

        /**
         * The event, action and interaction callbacks are not recorded.
         */
        override fun zentaBexActionClicked(peltedorView: STRZentaBexView, vfItem: ZentaBexItem) = Unit

        override fun zentaBexUserInteracted(
            peltedorView: STRZentaBexView,
            vfGroup: ZentaBexGroup,
            vfItem: ZentaBexItem,
            vfInteractive: ZentaBexItemComponent
        ) = Unit
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheLoadedGroupsInItsBarAndPlaysTheOneOpened() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = FeedView(activity)
        activity.setContentView(view)
        val recorder = Recorder()
        view.peltedorZentaBexListener = recorder
        val network = PeltedorNetworkConfig.Builder()
            .setListHost("http://127.0.0.1:${server.address.port}")
            .build()
        view.peltedorZentaBexInit = PeltedorZentaBexInit(
            "test-token",
            PeltedorZentaBexConfig.Builder().setNetworkConfig(network).build()
        )
        // Waits for both the API list at the listener and the first group in the bar.
        idleUntil { recorder.loaded != null && view.reelsListRecyclerView?.peltedorGroupItems?.firstOrNull() != null }

        assertEquals(listOf("g1", "g2"), recorder.loaded?.map { it.uniqueId })
        val bar = view.reelsListRecyclerView!!
        assertEquals(listOf("g1", "g2"), bar.peltedorGroupItems.map { it?.id })

        // Opened at its second story, the group plays from there.
        view.open("g1", "s2")
        idleUntil { view.reelsDialog?.isShowing == true && recorder.calls.contains("shown") }
        val dialog = view.reelsDialog!!
        assertEquals(listOf("g1", "g2"), dialog.groupItems.map { it.id })
        // Index 0 is g1, the group that was opened.
        assertEquals(0, dialog.groupView.selectedPeltedorGroupIndex)
        idleUntil { dialog.groupView.findGroupViewAt(0) != null }
        // The group's first view holds s2, the story asked for, rather than s1.
        assertEquals("s2", dialog.groupView.findGroupViewAt(0)?.peltedorItem?.id)

        // g9 is not in the feed, and the dialog is still showing, so this open is expected to
        // fail.
        view.open("g9")
        // Waits until a second call has been recorded after "shown".
        idleUntil { recorder.calls.size > 1 }
        assertEquals(listOf("shown", "showFailed Vertical feed is already showing"), recorder.calls)

        // The story shown counts as seen once the feed closes; the bar gets the seen state.
        idleUntil { dialog.groupView.findGroupViewAt(0)?.peltedorItem?.isRead == true }
        // Closing the feed is what marks the read story as seen in the bar.
        view.closeStory()
        // Polls the seen flag of g1's second story, s2, in the bar's copy of the groups.
        idleUntil { bar.peltedorGroupItems.firstOrNull()?.stories?.getOrNull(1)?.seen == true }
        assertEquals("dismissed", recorder.calls.last())
        // s1 was never shown because the feed opened at s2, so it stays unseen.
        assertEquals(listOf(false, true), bar.peltedorGroupItems.first()?.stories?.map { it.seen })
    }
}
