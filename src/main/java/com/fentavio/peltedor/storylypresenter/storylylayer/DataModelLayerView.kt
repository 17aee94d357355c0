/*
 * Builds a promo code layer from the image, cropped to fill the layer, with a centred column of
 * the text and the code on top of it. onLayerLoad fires as soon as the views are in place. Image
 * readiness comes later through the Glide listener, or at once when there is no image url. A
 * failed image calls onLayerLoadFail instead of onImageReady. A tap on the column copies the code
 * and reports it, and clear stops any pending image request before the views are removed.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerDataModel
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.cart.list.DrawableLoadListener
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import com.fentavio.peltedor.util.ContextUtils
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows a promo code layer ([LayerDataModel]): its text and code over its image. The layer is
 * loaded ([onLayerLoad]) once bound and its image is ready ([onImageReady]) when loaded (at once
 * without an image); an image that fails fails the layer ([onLayerLoadFail]). A tap copies the
 * code to the clipboard and reports it ([onUserReaction]).
 */
@SuppressLint("ViewConstructor")
internal class DataModelLayerView(
    context: Context,
    private val config: STRConfig,
    @Suppress("unused") localizationManager: LocalizedResources
) : BaseLayerView(context) {

    internal var onImageReady: () -> Unit = {}
    internal var onLayerLoadFail: () -> Unit = {}
    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null

    internal val imageView = AppCompatImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    internal val codeView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        // Content of another type leaves the layer empty, and none of its load callbacks run.
        val content = layer.content as? LayerDataModel ?: return
        // The image goes in first, so the column added after it draws on top.
        imageView.addTo(this)
        val textView = AppCompatTextView(context).apply {
            text = content.text
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            typeface = config.story.interactiveTypeface
        }
        codeView.text = content.code
        codeView.typeface = config.story.interactiveTypeface
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(textView)
            addView(codeView)
            // The column fills the layer through addTo, so a tap anywhere on the layer copies the
            // code.
            setOnClickListener { copyCode(layer, content.code) }
        }.addTo(this)
        onLayerLoad()
        // Without an image url there is nothing to wait for, so the image counts as ready at once;
        // onLayerLoad has already run above.
        val imageUrl = content.imageUrl ?: return onImageReady()
        Glide.with(context.applicationContext).load(imageUrl)
            .listener(DrawableLoadListener { drawable: Drawable? -> if (drawable == null) onLayerLoadFail() else onImageReady() })
            .into(imageView)
    }

    private fun copyCode(layer: LayerItem, code: String) {
        ContextUtils.copyToClipboard(context, code, code)
        onUserReaction?.invoke(AnalyticsEvent.ActionClicked, layer, null, JsonObject(mapOf("code" to JsonPrimitive(code))), null)
    }

    override fun clear() {
        // Clearing the Glide request before the views go stops a late load from calling
        // onImageReady or onLayerLoadFail for a layer that has left the screen.
        Glide.with(context.applicationContext).clear(imageView)
        super.clear()
    }
}
