package com.fentavio.peltedor.storylypresenter.storylylayer

/** The user's interaction with a layer ended (the story goes on). */
internal class LayerViewInteractionEndedHandler(
    private val presenter: LayerPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onUserInteractionEnded?.invoke()
    }
}
