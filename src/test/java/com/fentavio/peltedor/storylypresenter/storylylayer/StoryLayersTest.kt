/*
 * Decodes a fixed stories answer into typed layer content and checks the decoded fields, then
 * binds the text and button layers to their views inside a 1000 × 2000 frame and checks text,
 * colour, size, position and click handling. The decoder ignores unknown keys, and stories()
 * decodes again on each call, so each test works on its own objects.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.ButtonContent
import com.fentavio.peltedor.data.ImageContent
import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.data.TextLayer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A story's layers are parsed from the stories API's answer and shown by their layer views. */
@RunWith(RobolectricTestRunner::class)
class StoryLayersTest {

    /**
     * l1 gives its left, top, width and height as percentages of the story; s2 has no media at
     * all.
     */
    private val storiesJson = """
        {"story_groups":[{"id":"g1","title":"Neu","stories":[
          {"id":"s1","title":"Erste","media":{"layers":[
            {"i":"l1","t":"text","data":{"text":"Hallo","text_color":"#FF0000","l":10,"t":20,"w":50,"h":10}},
            {"i":"l2","t":"button","start_time":1000,"end_time":4000,"data":{"text":"Ansehen","action_url":"app://angebote"}},
            {"i":"l3","t":"image","data":{"image_url":"http://127.0.0.1/bild.png"}}
          ]}},
          {"id":"s2","title":"Zweite"}
        ]}]}
    """.trimIndent()

    /**
     * ignoreUnknownKeys lets the decoder skip JSON fields that have no matching property.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun stories() = json.decodeFromString(StoryData, storiesJson).storyGroupList.single().stories

    @Test
    fun parsesAStorysLayersIntoTypedContent() {
        // Destructuring takes the first two of the group's stories.
        val (first, second) = stories()
        val layers = first.media()!!.layers

        assertEquals(listOf("l1", "l2", "l3"), layers.map { it.id })
        // "#FF0000" becomes Color.RED; the size 16f, the transparent background and "center" are
        // not in the JSON, so they come from the decoder's defaults.
        assertEquals(TextLayer("Hallo", Color.RED, 16f, Color.TRANSPARENT, "center"), layers[0].content)
        assertEquals("app://angebote", (layers[1].content as ButtonContent).actionUrl)
        // Both times are compared in one pair.
        assertEquals(1000L to 4000L, layers[1].startTime to layers[1].endTime)
        assertEquals("http://127.0.0.1/bild.png", (layers[2].content as ImageContent).imageUrl)
        // A story without layers has none to show, and says why.
        assertNull(second.media())
        assertEquals("No layers found", second.errorMessage)
    }

    @Test
    fun showsATextAndAButtonLayerInTheirPlaces() {
        val context = RuntimeEnvironment.getApplication()
        val config = PeltedorConfig.Builder().build()
        val layers = stories().first().media()!!.layers
        val loaded = mutableListOf<String>()
        val clicks = mutableListOf<String?>()

        // The load callbacks record names, so the test can check both the order and the count of
        // loads.
        val text = TextLayerView(context, config).apply { onLayerLoad = { loaded.add("text") } }
        val button = ButtonLayerView(context, config).apply {
            onLayerLoad = { loaded.add("button") }
            onUserActionClicked = { layer, action, _ -> clicks.add("${layer.id} $action") }
        }
        // Each view is bound to its layer before it is added and laid out.
        text.bindLayer(layers[0])
        button.bindLayer(layers[1])
        val story = FrameLayout(context).apply {
            addView(text)
            addView(button)
            // EXACTLY fixes the story at 1000 × 2000, the size the layer percentages are taken
            // from.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 2000)
        }

        // Each load callback fired exactly once, text before button.
        assertEquals(listOf("text", "button"), loaded)
        assertEquals("Hallo", text.textView.text.toString())
        assertEquals(Color.RED, text.textView.currentTextColor)
        // 50 % x 10 % of the story, its corner at 10 % / 20 %.
        assertEquals(500 to 200, text.measuredWidth to text.measuredHeight)
        // Width 50 % of 1000 and height 10 % of 2000 give 500 × 200; left 10 % of 1000 and top 20
        // % of 2000 give the offsets 100 and 400.
        assertEquals(100f to 400f, text.translationX to text.translationY)
        assertEquals("Ansehen", button.buttonView.text.toString())
        button.buttonView.performClick()
        // The click passes on the layer's id and its action URL.
        assertEquals(listOf<String?>("l2 app://angebote"), clicks)
        // Binding and layout leave both views in the frame.
        assertEquals(2, story.childCount)
    }
}
