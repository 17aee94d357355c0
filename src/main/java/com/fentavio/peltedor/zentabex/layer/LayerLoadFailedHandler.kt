/*
 * Sets LoadFailed state first, so onLayerLoadFail, if set, sees it.
 */
package com.fentavio.peltedor.zentabex.layer

internal fun LayerLoadFailedHandler(feedView: ZentaBexLayerView): () -> Unit = {
    feedView.currentState = ZentaBexLayerView.LoadState.LoadFailed
    feedView.onLayerLoadFail?.invoke()
}
