package com.fentavio.peltedor.zentabex.layer

internal class RemoveItemAction(
    val layer: ZentaBexLayerView,
    val item: VerticalLayerItem
) : Function0<Unit> {
    /**
     * Reports the vertical layer item to the parent with default visibility.
     */
    override fun invoke() = layer.onLayerLoaded(layerView = item)
}
