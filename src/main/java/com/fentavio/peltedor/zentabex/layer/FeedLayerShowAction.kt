package com.fentavio.peltedor.zentabex.layer

import com.fentavio.peltedor.storylypresenter.storylylayer.StoryLayer

/**
 * Building this lambda shows nothing; addLayerView(layer) runs only when the returned function is
 * invoked.
 */
internal fun FeedLayerShowAction(feed: ZentaBexLayerView, layer: StoryLayer): () -> Unit = {
    feed.addLayerView(layer)
}
