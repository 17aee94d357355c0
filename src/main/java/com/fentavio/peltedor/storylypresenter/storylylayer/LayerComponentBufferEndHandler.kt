/*
 * Forwards the video layer's end of buffering to the presenter's onBufferEnd, if set.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

/** The video layer stopped buffering. */
internal class LayerComponentBufferEndHandler(
    private val presenter: LayerPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.onBufferEnd?.invoke()
    }
}
