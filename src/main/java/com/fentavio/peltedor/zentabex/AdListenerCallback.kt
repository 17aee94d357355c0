package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.ad.PeltedorAdViewListener

/**
 * Callback for an ad view listener; invoking it throws NullPointerException without using it.
 */
private class AdListenerCallback : Function1<PeltedorAdViewListener, Unit> {
    override fun invoke(reelsAdListener: PeltedorAdViewListener) {
        throw NullPointerException()
    }
}
