/*
 * Builds a slider layer as a centred column. The column holds a text line that joins the question
 * and the emoji with a space, and under it a seek bar from 0 to 100 as wide as the layer. Each
 * bind resets the slider to 0 and enables it. Touching the slider calls onUserInteractionStarted.
 * Letting go disables the slider, calls onUserInteractionEnded and then reports the value where it
 * stopped, so a bind yields at most one reaction. onLayerLoad fires at the end of binding, as
 * nothing is loaded in the background.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.InteractionContent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows a slider layer ([InteractionContent]): the question and its emoji over a slider from 0 to
 * 100. Dragging starts and ends a user interaction ([onUserInteractionStarted],
 * [onUserInteractionEnded]); the value where the slider is let go is sent as a reaction
 * ([onUserReaction]) and the slider is locked. It is ready as soon as it is bound.
 */
@SuppressLint("ViewConstructor")
internal class InteractionLayerView(
    context: Context,
    private val config: STRConfig,
    @Suppress("unused") localizationManager: LocalizedResources
) : BaseLayerView(context) {

    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null
    internal var onUserInteractionStarted: () -> Unit = {}
    internal var onUserInteractionEnded: () -> Unit = {}

    internal val sliderView = AppCompatSeekBar(context).apply { max = 100 }

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? InteractionContent ?: return
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        column.addView(AppCompatTextView(context).apply {
            text = "${content.question} ${content.emoji}"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            typeface = config.story.interactiveTypeface
        })
        // The reset is needed because the same seek bar was locked when an earlier drag ended.
        sliderView.progress = 0
        sliderView.isEnabled = true
        sliderView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Values passed while dragging are not reported; only the value at release counts.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar) = onUserInteractionStarted()

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Disabling first keeps a second drag from starting and sending another reaction.
                seekBar.isEnabled = false
                onUserInteractionEnded()
                // Example: a slider let go at 73 sends the payload {"value":73}.
                onUserReaction?.invoke(
                    AnalyticsEvent.ActionClicked, layer, null,
                    JsonObject(mapOf("value" to JsonPrimitive(seekBar.progress))), null
                )
            }
        })
        column.addView(sliderView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        column.addTo(this)
        onLayerLoad()
    }
}
