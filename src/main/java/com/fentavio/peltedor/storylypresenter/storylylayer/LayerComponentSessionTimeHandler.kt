package com.fentavio.peltedor.storylypresenter.storylylayer

/** The time the video layer has played, in milliseconds. */
internal class LayerComponentSessionTimeHandler(
    private val presenter: LayerPresenter
) : (Long) -> Unit {
    override fun invoke(timeMs: Long) {
        presenter.onSessionTimeUpdated?.invoke(timeMs)
    }
}
