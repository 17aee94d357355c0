/*
 * Reports a layer's media as ready, so onLayerLoaded drops only the presenter's readyCounter.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class PeltedorLayerImageReadyHandler(private val owner: LayerPresenter, private val layer: PeltedorLayerView) : () -> Unit {
    override fun invoke() {
        return owner.onLayerLoaded(layer, null, true)
    }
}
