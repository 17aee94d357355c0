package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayer

/**
 * Building this lambda shows nothing; showLayer(layer) runs only when the returned function is
 * invoked.
 */
private fun FeedLayerShowAction(feed: ZentaBexLayerView, layer: StoryLayer): () -> Unit = {
    feed.showLayer(layer)
}
