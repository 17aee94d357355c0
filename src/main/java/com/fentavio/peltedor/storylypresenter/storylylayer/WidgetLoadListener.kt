package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * The [WidgetLayer]'s onLayerLoad: the layer has nothing more to wait for, so it counts as loaded and ready.
 */
internal class WidgetLoadListener(
    private val presenter: LayerPresenter,
    private val layerView: WidgetLayer
) : () -> Unit {
    override fun invoke() = presenter.updateLayerState(layerView)
}
