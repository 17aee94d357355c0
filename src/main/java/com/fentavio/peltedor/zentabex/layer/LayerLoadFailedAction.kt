/*
 * Sets the layer view's state to LoadFailed before calling its optional failure listener, so that
 * listener already sees the failed state.
 */
package com.fentavio.peltedor.zentabex.layer

internal class LayerLoadFailedAction(
    private val view: ZentaBexLayerView
) : () -> Unit {
    override fun invoke() {
        view.currentState = ZentaBexLayerView.LoadState.LoadFailed
        view.onLayerLoadFail?.invoke()
    }
}
