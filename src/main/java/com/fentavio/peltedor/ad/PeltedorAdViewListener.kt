package com.fentavio.peltedor.ad

import androidx.annotation.Keep

/** Told by the host once the ad it was asked for has loaded. */
@Keep
interface PeltedorAdViewListener {
    fun onLoad(adView: PeltedorAdView)
}
