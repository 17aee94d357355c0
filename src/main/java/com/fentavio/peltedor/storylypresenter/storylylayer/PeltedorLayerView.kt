/*
 * Binds a PeltedorLayer as a row of images loaded with Glide. bindLayer resets the two counters,
 * reports the layer loaded, then starts one request per image url. Each request has its own
 * ImageLoadListener that counts results on this view, and clear() cancels those requests before
 * removing the images.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.PeltedorLayer
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonObject

/**
 * Shows an image set layer ([PeltedorLayer]): its images side by side. The layer is loaded
 * ([onLayerLoad]) once bound; its images are ready ([onImageReady]) when the last one has loaded,
 * and the first failed image fails the layer ([onLayerLoadFail]), both through [ImageLoadListener].
 * A tap opens the layer's action url.
 */
@SuppressLint("ViewConstructor")
internal class PeltedorLayerView(
    context: Context,
    @Suppress("unused") config: STRConfig,
    @Suppress("unused") peltedorGroupItem: PeltedorGroupItem?,
    @Suppress("unused") localizationManager: LocalizedResources
) : BaseLayerView(context) {

    internal var onImageReady: () -> Unit = {}
    internal var onLayerLoadFail: () -> Unit = {}
    internal var onUserActionClicked: ((LayerItem, String, List<STRProductItem>?) -> Unit)? = null
    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null

    /** The story the layer belongs to. */
    internal var peltedorItem: StoryItem? = null

    /**
     * Set only when the content cast succeeds; reading it before that throws.
     */
    internal lateinit var peltedorLayer: PeltedorLayer

    /** Images failed and images loaded so far; [ImageLoadListener] counts them. */
    internal val loadFailCount = AtomicInteger(0)
    internal val imageReadyCounter = AtomicInteger(0)

    internal val imagesView = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        // Content of another type returns here: the counters are not reset and nothing is
        // reported.
        peltedorLayer = layer.content as? PeltedorLayer ?: return
        // Reset on each bind so counts from an earlier binding do not carry over.
        loadFailCount.set(0)
        imageReadyCounter.set(0)
        // Images of the previous binding are removed before new ones are added.
        imagesView.removeAllViews()
        imagesView.addTo(this)
        peltedorLayer.actionUrl?.let { url ->
            imagesView.setOnClickListener {
                onUserReaction?.invoke(AnalyticsEvent.ActionClicked, layer, null, null, null)
                onUserActionClicked?.invoke(layer, url, null)
            }
        }
        // Reported before any image loads, so the layer counts as loaded whatever the images do.
        onLayerLoad()
        // With no urls no listener would ever fire, so readiness is reported at once.
        if (peltedorLayer.layers.isEmpty()) return onImageReady()
        peltedorLayer.layers.forEach { url ->
            val imageView = AppCompatImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            // Width 0 with weight 1 shares the row equally; three images each take a third.
            imagesView.addView(imageView, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            // The application context ties the request to the application rather than the
            // activity.
            Glide.with(context.applicationContext).load(url).listener(ImageLoadListener(this)).into(imageView)
        }
    }

    override fun clear() {
        // Each image's request is cleared so a late result lands in no removed view.
        for (i in 0 until imagesView.childCount) {
            (imagesView.getChildAt(i) as? ImageView)?.let { Glide.with(context.applicationContext).clear(it) }
        }
        imagesView.removeAllViews()
        super.clear()
    }
}
