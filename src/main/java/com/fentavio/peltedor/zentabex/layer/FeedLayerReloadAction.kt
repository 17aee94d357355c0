package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.LayerContent

/**
 * Defers showLayer(layer) until the returned function is invoked.
 */
private fun FeedLayerReloadAction(feed: ZentaBexLayerView, layer: LayerContent): () -> Unit = {
    feed.showLayer(layer)
}
