/*
 * Builds the rating layer's views in bindLayer and accepts one rating per bind. rate is reached
 * only through the star click listeners, and each bind resets rating to 0, so binding again allows
 * a new rating.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.ReactionLayerContent
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows a rating layer ([ReactionLayerContent]): the question over a row of stars. A tap on the
 * n-th star fills the first n and sends n as a reaction ([onUserReaction]); the rating is given
 * once. It is ready as soon as it is bound.
 */
@SuppressLint("ViewConstructor")
internal class ReactionLayerView(
    context: Context,
    private val config: STRConfig,
    @Suppress("unused") localizationManager: LocalizedResources
) : BaseLayerView(context) {

    /**
     * Called once per rating with Liked and a payload whose "rating" key holds the star value.
     * When it is null the stars still fill, but nothing is reported.
     */
    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null

    /**
     * Reused across binds: it is cleared and refilled in bindLayer, and rate reads its children
     * back by index as text views.
     */
    internal val starsView = LinearLayout(context).apply { gravity = Gravity.CENTER }

    /** The rating given, 0 before. */
    internal var rating: Int = 0
        private set

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        // Any other content type returns before onLayerLoad, so the layer never reports itself as
        // loaded.
        val content = layer.content as? ReactionLayerContent ?: return
        rating = 0
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        column.addView(AppCompatTextView(context).apply {
            text = content.question
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            typeface = config.story.interactiveTypeface
        })
        starsView.removeAllViews()
        // At least one star is built. A maxRating of 0 or below gives one star, and 5 gives stars
        // valued 1 to 5.
        for (value in 1..content.maxRating.coerceAtLeast(1)) {
            starsView.addView(AppCompatTextView(context).apply {
                text = EMPTY_STAR
                setTextColor(Color.YELLOW)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                // value is captured per star, so a tap on the third star rates 3.
                setOnClickListener { rate(layer, value) }
            })
        }
        column.addView(starsView)
        column.addTo(this)
        onLayerLoad()
    }

    private fun rate(layer: LayerItem, value: Int) {
        // A non-zero rating blocks every further tap until the next bind resets it.
        if (rating != 0) return
        rating = value
        // Stars before index value are filled. With value 3 of 5 stars, children 0 to 2 get
        // FULL_STAR and children 3 and 4 get EMPTY_STAR.
        for (i in 0 until starsView.childCount) {
            (starsView.getChildAt(i) as AppCompatTextView).text = if (i < value) FULL_STAR else EMPTY_STAR
        }
        // The reaction is sent after the stars are redrawn, with no component and no callback.
        onUserReaction?.invoke(AnalyticsEvent.Liked, layer, null, JsonObject(mapOf("rating" to JsonPrimitive(value))), null)
    }

    private companion object {
        const val EMPTY_STAR = "\u2606"
        const val FULL_STAR = "\u2605"
    }
}
