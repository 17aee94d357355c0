/*
 * When invoked, asks the presenter to show the interaction layer view it was built with.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class LayerShowAction(
    val presenter: LayerPresenter,
    val layerView: InteractionLayerView
) : () -> Unit {
    override fun invoke() {
        presenter.showLayer(layerView)
    }
}
