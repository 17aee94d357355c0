/*
 * Drives a PeltedorView under Robolectric against a StoriesServer that is started once for the
 * whole class. The tests check group loading, playing a group, product hydration, analytics events
 * and load failure. Each test builds a fresh activity and view through start, pumps the main
 * looper until its condition holds, and then lays the view out 1080 pixels wide. Recorder collects
 * callbacks so that their order can be asserted. The analytics test runs its own JDK HttpServer to
 * capture posted events.
 */
package com.fentavio.peltedor

import androidx.fragment.app.FragmentActivity
import android.os.Looper
import android.view.View
import androidx.emoji2.text.EmojiCompat
import org.junit.After
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.config.PeltedorNetworkConfig
import com.fentavio.peltedor.config.styling.TextBackgroundType
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylylist.PeltedorListRecyclerView
import com.fentavio.peltedor.storylypresenter.storylylayer.InteractionLayerView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer
import stubs.servers.stories.StoriesServer

/**
 * The stories row loads the story groups from its stories API (the stand-in, on 127.0.0.1) and shows
 * one icon and title per group.
 */
@RunWith(RobolectricTestRunner::class)
class PeltedorViewTest {

    companion object {
        lateinit var server: AppServer
        /**
         * Started once before all tests. Each view reaches it through server.baseUrl.
         */
        @BeforeClass @JvmStatic fun startServer() { server = StoriesServer.serveOn(AppServer(0).start()) }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The view configures EmojiCompat (a static) from a font provider the host lacks: later tests start without it. */
    @After fun forgetEmojiCompat() { EmojiCompat.reset(null as EmojiCompat?) }

    /**
     * Keeps the API load, the last failure message and the show, dismiss and action callbacks in
     * call order.
     */
    private class Recorder : PeltedorListener {
        var loaded: List<StoryGroup>? = null
        var failure: String? = null
        val calls = mutableListOf<String>()

        override fun peltedorLoaded(view: PeltedorView, storyGroupList: List<StoryGroup>, dataSource: PeltedorDataSource) {
            // Only API loads are kept, so a load from any other data source does not end the wait
            // in start.
            if (dataSource == PeltedorDataSource.API) loaded = storyGroupList
        }

        override fun peltedorLoadFailed(view: PeltedorView, errorMessage: String) {
            failure = errorMessage
        }

        override fun peltedorStoryShown(view: PeltedorView) {
            calls.add("shown")
        }

        override fun peltedorStoryShowFailed(view: PeltedorView, errorMessage: String) {
            calls.add("showFailed")
        }

        override fun peltedorStoryDismissed(view: PeltedorView) {
            calls.add("dismissed")
        }

        override fun peltedorActionClicked(view: PeltedorView, story: Story) {
            calls.add("action ${story.uniqueId} ${story.actionUrl}")
        }
    }

    /**
     * Idles the main looper every 20 ms until done returns true or 10 seconds pass. On timeout it
     * returns silently, so the next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * analytics is passed to the network config as given and is null unless a test supplies a
     * host.
     */
    private fun start(token: String, recorder: Recorder, analytics: String? = null, done: () -> Boolean): PeltedorView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = PeltedorView(activity)
        activity.setContentView(view)
        // The listener is set before peltedorInit is assigned and the looper is pumped, so
        // callbacks of that load reach the recorder.
        view.peltedorListener = recorder
        val network = PeltedorNetworkConfig.Builder()
            .setListHost(server.baseUrl)
            .setAnalyticHost(analytics)
            .build()
        view.peltedorInit = PeltedorInit(token, PeltedorConfig.Builder().setNetworkConfig(network).build())
        idleUntil(done)
        // Uses an exact width with an unspecified height, then lays out at the measured height, so
        // the list has child views that getChildAt can return in the tests.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 1080, view.measuredHeight)
        return view
    }

    @Test
    fun showsTheStoryGroupsLoadedFromTheStoriesApi() {
        val recorder = Recorder()
        val view = start("wt-inspiration", recorder) { recorder.loaded != null }

        // The groups must keep the order the API gives them.
        assertEquals(listOf("g-neu", "g-angebote"), recorder.loaded?.map { it.uniqueId })
        val list = view.storyListView
        // Reads the titles from the laid-out children, so this relies on the layout done in start.
        val shown = (0 until list.childCount).map {
            (list.getChildAt(it) as PeltedorListRecyclerView.GroupView).titleView.text.toString()
        }
        assertEquals(listOf("Neu", "Angebote"), shown)
    }

    @Test
    fun playsAGroupFromTheRowAndMarksItSeen() {
        val recorder = Recorder()
        val view = start("wt-inspiration", recorder) { recorder.loaded != null }

        view.storyListView.getChildAt(0).performClick()
        // Runs the work posted by the click, after which peltedorDialog is set.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = view.peltedorDialog!!
        assertEquals(true, dialog.isShowing)
        assertEquals("s-neu-1", dialog.currentStory?.id)
        assertEquals(View.VISIBLE, dialog.actionButton.visibility)
        dialog.actionButton.performClick()

        // A tap on the right quarter goes on: to the next group, as the first has one story.
        dialog.onTap(1000f, 1080)
        assertEquals("g-angebote", dialog.currentGroup?.id)
        assertEquals("s-angebote-1", dialog.currentStory?.id)
        // GONE here shows that the button follows each story, not the dialog.
        assertEquals(View.GONE, dialog.actionButton.visibility)
        // The header's close button ends the stories.
        val close = ArrayList<View>()
        // The close button is found by its content description, the platform cancel string. single
        // fails if zero or several views match.
        dialog.rootLayout.findViewsWithText(close, dialog.context.getString(android.R.string.cancel), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        assertEquals(false, dialog.isShowing)
        // The seen flag can land after the dismissal, so the test waits for the second group
        // before asserting on both.
        idleUntil { (view.storyListView.getChildAt(1) as PeltedorListRecyclerView.GroupView).peltedorGroupItem?.seen == true }

        // Only one "shown" is recorded: moving to the next group inside the dialog triggers no
        // second one.
        assertEquals(listOf("shown", "action s-neu-1 app://angebote", "dismissed"), recorder.calls)
        // Dismissal clears the view's dialog reference.
        assertEquals(null, view.peltedorDialog)
        val groups = (0 until 2).map { (view.storyListView.getChildAt(it) as PeltedorListRecyclerView.GroupView).peltedorGroupItem }
        // Both groups count as seen: the first because it was played, the second because the tap
        // reached it.
        assertEquals(listOf(true, true), groups.map { it?.seen })
    }

    @Test
    fun asksTheHostForTheProductsOfTheStories() {
        val recorder = Recorder()
        var asked: List<String>? = null
        lateinit var view: PeltedorView
        view = start("wt-inspiration", recorder) { recorder.loaded != null }
        view.peltedorProductListener = object : PeltedorProductListener {
            override fun peltedorHydration(view: PeltedorView, productIds: List<String>) {
                asked = productIds
            }
        }
        // The next load asks again, now with a product listener set.
        view.refresh()
        idleUntil { asked != null }
        assertEquals(listOf("p1"), asked)

        // Handing the product back fills shoppableProductIds keyed by product id. The wait polls
        // the current value of that state.
        view.hydrateProducts(listOf(STRProductItem("p1", title = "Schuh", price = 10f, currency = "EUR")))
        val shoppable = view.dataManager.productManager.shoppableProductIds
        idleUntil { shoppable.value.containsKey("p1") }

        assertEquals(listOf("Schuh"), shoppable.value["p1"]?.map { it.title })
        // The product is given only a price and currency, and it does not appear among
        // productsWithDiscount.
        assertEquals(true, view.dataManager.productManager.productsWithDiscount.value.isEmpty())
    }

    @Test
    fun aReactionToAStoryReachesTheStoriesAnalytics() {
        // The SDK's analytics endpoint gets no stand-in; a listener on 127.0.0.1 takes the events posted to it.
        val events = LinkedBlockingQueue<JsonObject>()
        // Port 0 binds a free ephemeral port, whose number is read back below to build the
        // analytic host.
        val analytics = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Parses each body posted under /traffic/ as a JSON object and queues it. Length -1
            // sends a 200 with no response body.
            createContext("/traffic/") { exchange ->
                events.add(Json.parseToJsonElement(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).jsonObject)
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            val recorder = Recorder()
            val view = start("wt-umfrage", recorder, "http://127.0.0.1:${analytics.address.port}") { recorder.loaded != null }
            view.storyListView.getChildAt(0).performClick()
            val presenter = view.peltedorDialog!!.layerPresenter!!
            // Fires the presenter's pre-draw listeners by hand, then waits until it holds at least
            // one layer view.
            presenter.viewTreeObserver.dispatchOnPreDraw()
            idleUntil { presenter.childCount > 0 }

            // The slider layer: moved and let go, its value is the story's reaction.
            val slider = (presenter.getChildAt(0) as InteractionLayerView).sliderView
            // Setting progress and then calling onStopTrackingTouch plays a drag of the slider to
            // 70 followed by its release.
            slider.progress = 70
            shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)

            // Each poll waits up to 10 seconds. A timeout yields null, which ends the sequence,
            // and first then throws NoSuchElementException.
            val reaction = generateSequence { events.poll(10, TimeUnit.SECONDS) }
                .first { it["layer_id"]?.jsonPrimitive?.contentOrNull != null } // after the group's Selected and the story's Viewed
            assertEquals("ActionClicked", reaction["event_type"]?.jsonPrimitive?.content)
            // The ids come from the top level of the event, while the value 70 comes from its
            // payload; all are compared as text.
            assertEquals(listOf("g-umfrage", "s-umfrage-1", "l-slider", "70"),
                listOf("story_group_id", "story_id", "layer_id").map { reaction[it]?.jsonPrimitive?.content } +
                    reaction["payload"]?.jsonObject?.get("value")?.jsonPrimitive?.content)
            // After the answer is sent, the slider no longer accepts input.
            assertEquals(false, slider.isEnabled)
            view.peltedorDialog?.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Stops the server with no delay, and also runs when an assertion above fails.
            analytics.stop(0)
        }
    }

    @Test
    fun tellsTheHostWhenTheStoriesCannotBeLoaded() {
        val recorder = Recorder()
        // For this token the load ends in peltedorLoadFailed, so the wait is on failure, because
        // loaded is never set.
        val view = start("bad-token", recorder) { recorder.failure != null }

        assertEquals(null, recorder.loaded)
        assertEquals(true, recorder.failure?.isNotEmpty())
        // A failed load leaves the row without any group views.
        assertEquals(0, view.storyListView.childCount)
    }

    @Test
    fun theTextBackgroundSerializerHasItsDescriptorWhenAConstantIsUsedFirst() {
        // Using a constant before the serializer object is the order under test. The descriptor
        // must still carry its serialName then.
        assertEquals("sharp", TextBackgroundType.SHARP.label)
        assertEquals("PeltedorTextBackgroundType", TextBackgroundType.TextBackgroundTypeSerializer.descriptor.serialName)
    }
}
