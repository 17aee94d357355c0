package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.FeedLayer

/**
 * Defers showLayer(layer) until the returned function is invoked.
 */
private fun FeedLayerRefreshAction(feed: ZentaBexLayerView, layer: FeedLayer): () -> Unit = {
    feed.showLayer(layer)
}
