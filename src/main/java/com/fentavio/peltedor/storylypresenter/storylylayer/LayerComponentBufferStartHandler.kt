/*
 * Forwards the video layer's start of buffering to the presenter's onBufferStart, if set.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

/** The video layer started buffering. */
internal class LayerComponentBufferStartHandler(
    private val presenter: LayerPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onBufferStart?.invoke()
    }
}
