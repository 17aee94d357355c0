/*
 * Decodes one story with a text, a poll and a timed button layer, loads it into a LayerPresenter
 * that is the activity's content, and checks which layer views are children as the play time
 * changes. A pre-draw dispatch and a looper idle follow the load so the presenter can finish
 * adding its layers before the asserts. shown() collects the ids of the layer items bound to the
 * current children.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.app.Activity
import android.os.Looper
import androidx.core.view.children
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.localization.LocalizedResources
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A story's layers come and go with its play time, and a vote on a poll layer is handed on. */
@RunWith(RobolectricTestRunner::class)
class LayerPresenterTest {

    /**
     * Only l3 has a time window, from 1000 to 4000 ms; l1 and l2 have none.
     */
    private val storiesJson = """
        {"story_groups":[{"id":"g1","title":"Neu","stories":[
          {"id":"s1","title":"Erste","media":{"layers":[
            {"i":"l1","t":"text","data":{"text":"Hallo"}},
            {"i":"l2","t":"poll","data":{"question":"Lieber?","options":["Äpfel","Birnen"]}},
            {"i":"l3","t":"button","start_time":1000,"end_time":4000,"data":{"text":"Ansehen","action_url":"app://angebote"}}
          ]}}
        ]}]}
    """.trimIndent()

    @Test
    fun showsAStorysLayersAsItPlaysAndHandsOnAVote() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val group = Json { ignoreUnknownKeys = true }.decodeFromString(StoryData, storiesJson).storyGroupList.single()
        val presenter = LayerPresenter(activity, PeltedorConfig.Builder().build(), LocalizedResources(activity))
        activity.setContentView(presenter)
        var added = false
        val reactions = mutableListOf<String>()
        presenter.onAllLayersAdded = { added = true }
        presenter.onUserReaction = { event, layer, _, payload, _ -> reactions.add("$event ${layer?.id} $payload") }
        fun shown() = presenter.children.map { (it as BaseLayerView).peltedorLayerItem.id }.toSet()

        presenter.peltedorGroupItem = group
        presenter.loadStory(group.stories.single())
        // Robolectric does not draw on its own, so the pre-draw pass is dispatched by hand.
        presenter.viewTreeObserver.dispatchOnPreDraw()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LayerPresenter.LayerState.Loaded, presenter.currentState)
        assertEquals(true, added)
        // Right after loading, only the layers without a time window are shown.
        assertEquals(setOf("l1", "l2"), shown())

        // The range 2000–5000 ms overlaps l3's 1000–4000 ms, so l3 is added.
        presenter.updateTimeRange(2000L, 5000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("l1", "l2", "l3"), shown())

        val poll = presenter.children.filterIsInstance<WidgetLayer>().single()
        // Child 2 carries option index 1, "Birnen"; the click that follows adds no reaction, so
        // only the first vote is handed on.
        poll.pollView.getChildAt(2).performClick()
        poll.pollView.getChildAt(1).performClick()
        assertEquals(listOf("ActionClicked l2 {\"option\":1,\"text\":\"Birnen\"}"), reactions)

        // The range 4500–5000 ms starts after l3 ends at 4000 ms, so l3 is removed again.
        presenter.updateTimeRange(4500L, 5000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("l1", "l2"), shown())
    }
}
