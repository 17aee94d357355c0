/*
 * Sets the presenter's state to LoadFailed, then calls its onLayerLoadFail handler if one is set.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class LayerLoadFailHandler (
    val presenter: LayerPresenter
) : () -> Unit {
    override fun invoke() {
        // The state changes before the handler runs, so a handler that reads currentState already
        // sees LoadFailed.
        presenter.currentState =
                    LayerPresenter.LayerState.LoadFailed
                presenter.onLayerLoadFail?.invoke()
    }
}
