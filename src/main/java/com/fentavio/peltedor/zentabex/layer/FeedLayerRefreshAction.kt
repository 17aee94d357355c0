package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.FeedLayer

/**
 * Defers addLayerView(layer) until the returned function is invoked.
 */
internal fun FeedLayerRefreshAction(feed: ZentaBexLayerView, layer: FeedLayer): () -> Unit = {
    feed.addLayerView(layer)
}
