/*
 * A zero-argument action that calls the presenter's updateLayerState for its fixed LayerItemView,
 * leaving other arguments at their defaults.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class DismissLayerAction(
    private val presenter: LayerPresenter,
    private val target: LayerItemView
) : Function0<Unit> {
    override fun invoke() = presenter.updateLayerState(target)
}
