package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.WidgetContent
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows a poll layer ([WidgetContent]): the question and one button per option. The first chosen
 * option is marked and sent as a reaction ([onUserReaction]) with its index and text; the poll
 * then takes no more votes. It is ready as soon as it is bound.
 */
@SuppressLint("ViewConstructor")
internal class WidgetLayer(
    context: Context,
    private val config: STRConfig,
    @Suppress("unused") localizationManager: LocalizedResources
) : BaseLayerView(context) {

    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null

    internal val pollView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
    }

    /** The chosen option, or null before the vote. */
    internal var selectedOption: Int? = null
        private set

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? WidgetContent ?: return
        selectedOption = null
        pollView.removeAllViews()
        pollView.addView(AppCompatTextView(context).apply {
            text = content.question
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            typeface = config.story.interactiveTypeface
        })
        content.options.forEachIndexed { index, option ->
            pollView.addView(AppCompatButton(context).apply {
                text = option
                isAllCaps = false
                typeface = config.story.interactiveTypeface
                setOnClickListener { vote(layer, index, option) }
            }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        pollView.addTo(this)
        onLayerLoad()
    }

    private fun vote(layer: LayerItem, index: Int, option: String) {
        if (selectedOption != null) return
        selectedOption = index
        // The question is the first child, so option i is child i + 1.
        for (i in 1 until pollView.childCount) {
            pollView.getChildAt(i).apply {
                isEnabled = false
                isSelected = i == index + 1
            }
        }
        val payload = JsonObject(mapOf("option" to JsonPrimitive(index), "text" to JsonPrimitive(option)))
        onUserReaction?.invoke(AnalyticsEvent.ActionClicked, layer, null, payload, null)
    }
}
