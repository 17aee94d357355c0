package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.fentavio.peltedor.data.AdStoryMedia
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import com.fentavio.peltedor.util.serialization.asJsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Shows the layer of an ad story ([AdStoryMedia]): the ad the host loaded. The layer is loaded
 * ([onLayerLoad]) once bound and the ad is ready ([onAdReady]) when it is in place (at once when
 * there is no ad). A tap opens
 * the layer's "action_url", which an ad story fills from the ad's custom data
 * ([onUserActionClicked]).
 */
@SuppressLint("ViewConstructor")
internal class AdLayer(context: Context) : BaseLayerView(context) {

    /** The ad is ready; an ad gives no play time of its own, so null is passed. */
    internal var onAdReady: (Int?) -> Unit = {}
    internal var onUserActionClicked: ((LayerItem, String?, List<STRProductItem>?) -> Unit)? = null

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val adView = (layer.content as? AdStoryMedia)?.adView
        onLayerLoad()
        // Without an ad there is nothing to wait for.
        if (adView == null) return onAdReady(null)
        // An ad view shown before on another story page moves here.
        (adView.parent as? ViewGroup)?.removeView(adView)
        adView.addTo(this)
        layer.data["action_url"]?.asJsonPrimitive()?.contentOrNull?.let { url ->
            setOnClickListener { onUserActionClicked?.invoke(layer, url, null) }
        }
        onAdReady(null)
    }
}
