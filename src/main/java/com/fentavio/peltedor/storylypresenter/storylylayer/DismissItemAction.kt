/*
 * A zero-argument action that asks the presenter to update the state of its fixed TextLayerView.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class DismissItemAction(
    private val presenter: LayerPresenter,
    private val target: TextLayerView
) : Function0<Unit> {
    override fun invoke() = presenter.updateLayerState(target)
}
