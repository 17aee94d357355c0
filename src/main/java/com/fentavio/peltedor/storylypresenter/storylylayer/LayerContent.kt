/*
 * Binds a StoryContent emoji into one text view, pops it on a tap and reports the tap as a
 * reaction. bindLayer sets up the view and click listener and reports either load or failure. The
 * pop's listeners lower and raise visibilityFlag through setVisibilityFlag, and the click listener
 * checks that flag and the view's selected state before acting.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.StoryContent
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows an emoji reaction layer ([StoryContent]). The first tap on the emoji sends a like with the
 * emoji ([onUserReaction]); later taps do nothing. A layer without an emoji fails to load.
 */
@SuppressLint("ViewConstructor")
internal class LayerContent(
    context: Context,
    @Suppress("unused") config: STRConfig
) : BaseLayerView(context) {

    internal var onLayerLoadFail: () -> Unit = {}
    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null

    internal val emojiView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
    }

    /** False while the emoji pops. */
    internal var visibilityFlag: Boolean = true
        private set

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? StoryContent ?: return
        // isBlank means an emoji of only whitespace fails too; nothing is added and onLayerLoad
        // never runs.
        if (content.emoji.isBlank()) return onLayerLoadFail()
        emojiView.text = content.emoji
        // Reset on every bind, so a rebound layer takes one more reaction.
        emojiView.isSelected = false
        emojiView.setOnClickListener {
            // isSelected marks the reaction as already sent; a tap during a pop is also ignored.
            if (emojiView.isSelected || !visibilityFlag) return@setOnClickListener
            emojiView.isSelected = true
            // The emoji pops; the flag is down while it does (VisibilityStartListener, VisibilityEndListener).
            ObjectAnimator.ofPropertyValuesHolder(
                emojiView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f, 1f)
            ).apply {
                duration = POP_MS
                addListener(VisibilityStartListener(this@LayerContent))
                addListener(VisibilityEndListener(this@LayerContent))
                start()
            }
            // Sent as the pop starts, not when it ends: a Liked event with the payload {"emoji":
            // the emoji}, no component and no callback.
            onUserReaction?.invoke(AnalyticsEvent.Liked, layer, null, JsonObject(mapOf("emoji" to JsonPrimitive(content.emoji))), null)
        }
        emojiView.addTo(this)
        onLayerLoad()
    }

    companion object {
        /**
         * The emoji grows to 1.3 times its size and back within 300 ms.
         */
        private const val POP_MS = 300L

        @JvmStatic
        fun setVisibilityFlag(owner: LayerContent, visible: Boolean) {
            owner.visibilityFlag = visible
        }
    }
}
