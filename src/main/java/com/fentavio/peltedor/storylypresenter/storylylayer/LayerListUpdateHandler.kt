/*
 * Given a list of layer views, asks the presenter to remove each of them, in list order.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class LayerListUpdateHandler(
    val presenter: LayerPresenter
) : (List<BaseLayerView>) -> Unit {
    override fun invoke(layerViews: List<BaseLayerView>) {
        layerViews.forEach { presenter.removeLayer(it) }
    }
}
