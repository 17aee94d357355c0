package com.fentavio.peltedor.storylypresenter.storylylayer

/** The user began to interact with a layer (the story pauses meanwhile). */
internal class InteractionStartedRelay(
    private val presenter: LayerPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onUserInteractionStarted?.invoke()
    }
}
