/*
 * Passes an ad view listener on to the view's ad view provider. With no provider set, the request
 * is dropped.
 */
package com.fentavio.peltedor.zentabex.core

import com.fentavio.peltedor.ad.PeltedorAdViewListener

internal class AdViewRequestFunction(
    private val view: STRZentaBexView,
) : (PeltedorAdViewListener) -> Unit {
    override fun invoke(adListener: PeltedorAdViewListener) {
        view.peltedorZentaBexAdViewProvider?.onRequest(adListener)
    }
}
