package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.GroupContent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import com.fentavio.peltedor.util.share.ShareHelper
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows a share layer ([GroupContent]): a button that shares the story of [peltedorItem] in the
 * group [peltedorGroupId]. The shared text is the configured share url, else the story's action url, else
 * its title; the share is reported as LinkShared ([onUserReaction]). It is ready as soon as it is
 * bound.
 */
@SuppressLint("ViewConstructor")
internal class StoryLayer(
    context: Context,
    private val peltedorItem: StoryItem,
    private val peltedorGroupId: String,
    private val config: STRConfig,
    @Suppress("unused") localizationManager: LocalizedResources
) : BaseLayerView(context) {

    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null

    internal val shareButton = AppCompatButton(context).apply {
        gravity = Gravity.CENTER
        isAllCaps = false
    }

    /** The text the layer shares. */
    internal val shareText: String
        get() = config.share.url ?: peltedorItem.actionUrl ?: peltedorItem.title

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? GroupContent ?: return
        shareButton.text = content.text
        shareButton.typeface = config.story.interactiveTypeface
        shareButton.setOnClickListener {
            val payload = JsonObject(mapOf("group_id" to JsonPrimitive(peltedorGroupId), "story_id" to JsonPrimitive(peltedorItem.id)))
            onUserReaction?.invoke(AnalyticsEvent.LinkShared, layer, null, payload, null)
            // The chooser's request code is taken from the story, so each story has its own.
            ShareHelper(context).TextShare(shareText).shareViaChooser((peltedorItem.id.hashCode() and 0xffff).toString())
        }
        shareButton.addTo(this)
        onLayerLoad()
    }
}
