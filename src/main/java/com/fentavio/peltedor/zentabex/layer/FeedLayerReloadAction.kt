package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.LayerContent

/**
 * Defers addLayerView(layer) until the returned function is invoked.
 */
internal fun FeedLayerReloadAction(feed: ZentaBexLayerView, layer: LayerContent): () -> Unit = {
    feed.addLayerView(layer)
}
