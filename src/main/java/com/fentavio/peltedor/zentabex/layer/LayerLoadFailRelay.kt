package com.fentavio.peltedor.zentabex.layer

/** A layer failed to load: the feed is marked failed before its listener is told. */
internal class LayerLoadFailRelay(private val feed: ZentaBexLayerView) : () -> Unit {
    override fun invoke() {
        feed.currentState = ZentaBexLayerView.LoadState.LoadFailed
        feed.onLayerLoadFail?.invoke()
    }
}
