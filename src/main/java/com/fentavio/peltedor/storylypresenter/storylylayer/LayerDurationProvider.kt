package com.fentavio.peltedor.storylypresenter.storylylayer

/** Hands the parts of the story's timeline that show layers to the presenter's onMetadataPartsReady. */
internal class LayerDurationProvider(
    private val presenter: LayerPresenter
) : (List<Pair<Int, Float>>) -> Unit {
    override fun invoke(parts: List<Pair<Int, Float>>) {
        presenter.onMetadataPartsReady?.invoke(parts)
    }
}
