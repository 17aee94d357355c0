/*
 * A zero-argument action that calls the presenter's updateLayerState for its ImageLayer with force
 * set to true.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class PresentLayerAction(
    private val presenter: LayerPresenter,
    private val target: ImageLayer
) : Function0<Unit> {
    override fun invoke() = presenter.updateLayerState(target, force = true)
}
