/*
 * Sends an interaction-start signal to the presenter's optional callback, or does nothing when
 * none is set.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal class UserInteractionStartedForwarder(private val presenter: LayerPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.onUserInteractionStarted?.invoke()
    }
}
