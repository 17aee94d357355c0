package com.fentavio.peltedor.ad

import androidx.annotation.Keep

/** The host's source of ads: asked for one ad, which it hands to [PeltedorAdViewListener.onLoad] once loaded. */
@Keep
interface PeltedorAdViewProvider {
    fun onRequest(listener: PeltedorAdViewListener)
}
