/*
 * Loads the layer's image into a cropped view that fills the layer. onLayerLoad waits for Glide
 * here: a loaded drawable calls onLayerLoad and then onImageReady, and a null one calls only
 * onLayerLoadFail, so a failed image never counts as loaded. A layer gets a click listener only
 * when it has an action url, and a tap reports an ActionClicked reaction before it hands the url
 * on.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.ImageContent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.cart.list.DrawableLoadListener
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import kotlinx.serialization.json.JsonObject

/**
 * Shows an image layer ([ImageContent]). It is loaded ([onLayerLoad]) and its image ready
 * ([onImageReady]) once the image has loaded;
 * a failed load calls [onLayerLoadFail] instead. A tap opens the layer's action url, if it has one.
 */
@SuppressLint("ViewConstructor")
internal class ImageLayer(
    context: Context,
    private val config: STRConfig
) : BaseLayerView(context) {

    internal var onLayerLoadFail: () -> Unit = {}
    internal var onImageReady: () -> Unit = {}
    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null
    internal var onUserActionClicked: ((LayerItem, String?, List<STRProductItem>?) -> Unit)? = null

    internal val imageView = AppCompatImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        // Content of another type leaves the layer empty, and since no Glide request starts, none
        // of the load callbacks run.
        val content = layer.content as? ImageContent ?: return
        imageView.addTo(this)
        content.actionUrl?.let { url ->
            imageView.setOnClickListener {
                onUserReaction?.invoke(AnalyticsEvent.ActionClicked, layer, null, null, null)
                onUserActionClicked?.invoke(layer, url, null)
            }
        }
        // Glide gets the application context, so the request is not tied to an activity's
        // lifecycle and is ended by clear instead.
        Glide.with(context.applicationContext).load(content.imageUrl)
            .listener(DrawableLoadListener { drawable: Drawable? -> if (drawable == null) onLayerLoadFail() else { onLayerLoad(); onImageReady() } })
            .into(imageView)
    }

    override fun clear() {
        Glide.with(context.applicationContext).clear(imageView)
        super.clear()
    }
}
