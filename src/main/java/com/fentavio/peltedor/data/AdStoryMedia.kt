package com.fentavio.peltedor.data

import com.fentavio.peltedor.ad.PeltedorAdView

/** The layer of an ad story that shows the host's loaded ad ([adView], set when the ad story is built). */
internal class AdStoryMedia : LayerContentModel() {
    var adView: PeltedorAdView? = null
}
