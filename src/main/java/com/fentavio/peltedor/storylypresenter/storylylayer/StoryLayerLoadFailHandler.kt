package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * A layer failed to load: the story is marked LoadFailed before onLayerLoadFail runs, as in
 * [LayerLoadFailHandler].
 */
internal class StoryLayerLoadFailHandler(
    private val presenter: LayerPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.currentState = LayerPresenter.LayerState.LoadFailed
        presenter.onLayerLoadFail?.invoke()
    }
}
