/*
 * Binds a LayerItemContent into one label and turns a tap on it into two calls: a reaction, then
 * an action. bindLayer styles the label from the content and the config's interactive typeface,
 * adds it, and reports the layer loaded at once because there is no media to wait for.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.LayerItemContent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import kotlinx.serialization.json.JsonObject

/**
 * Shows a swipe-up layer ([LayerItemContent]): its text at the bottom of the layer. A tap opens
 * the layer's action url ([onUserActionClicked]) and is reported as the story's swipe action
 * ([onUserReaction]). It is ready as soon as it is bound.
 */
@SuppressLint("ViewConstructor")
internal class LayerItemView(
    context: Context,
    private val config: STRConfig,
    @Suppress("unused") localizationManager: LocalizedResources
) : BaseLayerView(context) {

    internal var onUserActionClicked: ((LayerItem, String?, List<STRProductItem>?) -> Unit)? = null
    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null

    /**
     * Bottom-centred so the text sits at the lower edge of the layer.
     */
    internal val labelView = AppCompatTextView(context).apply { gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM }

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        // Content of another type returns here with the label unset and no load reported.
        val content = layer.content as? LayerItemContent ?: return
        labelView.text = content.text
        labelView.setTextColor(content.textColor)
        labelView.setBackgroundColor(content.backgroundColor)
        labelView.typeface = config.story.interactiveTypeface
        labelView.setOnClickListener {
            // The component carries the layer id, the SwipeAction type and the content's custom
            // payload.
            val component = StoryComponent(layer.id, StoryComponentType.SwipeAction, content.customPayload)
            onUserReaction?.invoke(AnalyticsEvent.ActionClicked, layer, component, null, null)
            // Runs after the reaction; the url may be null and the products are always null here.
            onUserActionClicked?.invoke(layer, content.actionUrl, null)
        }
        labelView.addTo(this)
        onLayerLoad()
    }
}
